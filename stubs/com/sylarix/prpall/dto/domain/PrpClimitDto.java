// Stands in for the policy system (prpall): row of table PrpClimit: limit of the policy.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpClimitDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private double limitFee;

    public double getLimitFee() {
        return limitFee;
    }

    public void setLimitFee(double limitFee) {
        this.limitFee = limitFee;
    }
}
