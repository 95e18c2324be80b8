// Stands in for the policy system (prpall): older text-typed row of table PrpCaddress (insured address of the policy), as the dbsvr readers give it.
package com.sylarix.prpall.schema;

import java.io.Serializable;

public class PrpCaddressSchema implements Serializable {
    private static final long serialVersionUID = 1L;

    private String addressName = "";

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
}
