// Stands in for the policy system (prpall): row of table PrpCaddress: insured address of the policy.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpCaddressDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private int addressNo;
    private String addressCode = "";
    private String addressName = "";

    public int getAddressNo() {
        return addressNo;
    }

    public void setAddressNo(int addressNo) {
        this.addressNo = addressNo;
    }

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
