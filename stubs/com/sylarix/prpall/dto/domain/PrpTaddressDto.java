// Stands in for the policy system (prpall): row of table PrpTaddress: insured address of the proposal.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpTaddressDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String addressCode = "";
    private String addressName = "";

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
}
