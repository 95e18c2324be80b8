// Stands in for the policy system (prpall): row of table PrpMiddleCost: middle cost of a policy, proposal or endorsement.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpMiddleCostDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private double disFee;

    public double getDisFee() {
        return disFee;
    }

    public void setDisFee(double disFee) {
        this.disFee = disFee;
    }
}
