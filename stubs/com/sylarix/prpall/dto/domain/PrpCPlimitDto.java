// Stands in for the policy system (prpall): row of table PrpCPlimit: limit of the policy copy.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpCPlimitDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String currency = "";
    private double limitFee;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getLimitFee() {
        return limitFee;
    }

    public void setLimitFee(double limitFee) {
        this.limitFee = limitFee;
    }
}
