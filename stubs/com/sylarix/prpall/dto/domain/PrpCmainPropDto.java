// Stands in for the policy system (prpall): row of table PrpCmainProp: property record of the policy.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpCmainPropDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
