// Stands in for the policy system (prpall): row of table PrpCmainCargo: cargo record of the policy.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpCmainCargoDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
