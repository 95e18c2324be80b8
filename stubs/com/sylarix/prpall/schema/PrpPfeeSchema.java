// Stands in for the policy system (prpall): older text-typed row of table PrpPfee (fee change by currency of the endorsement), as the dbsvr readers give it.
package com.sylarix.prpall.schema;

import java.io.Serializable;

public class PrpPfeeSchema implements Serializable {
    private static final long serialVersionUID = 1L;
}
