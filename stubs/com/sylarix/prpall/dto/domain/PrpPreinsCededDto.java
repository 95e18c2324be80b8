// Stands in for the policy system (prpall): row of table PrpPreinsCeded: inward ceding terms change of the endorsement.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpPreinsCededDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private double chgcommission;
    private double chgtax;
    private double chgbalance;

    public double getChgcommission() {
        return chgcommission;
    }

    public void setChgcommission(double chgcommission) {
        this.chgcommission = chgcommission;
    }

    public double getChgtax() {
        return chgtax;
    }

    public void setChgtax(double chgtax) {
        this.chgtax = chgtax;
    }

    public double getChgbalance() {
        return chgbalance;
    }

    public void setChgbalance(double chgbalance) {
        this.chgbalance = chgbalance;
    }
}
