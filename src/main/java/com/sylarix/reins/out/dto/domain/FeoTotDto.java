/*
 * Extends the totals bean with a risk name and an additional premium, held both as a double and as
 * a string. The two forms are not kept in step, and these setters store values as given, without
 * the rightTrim step the base class applies.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FeoTotDto extends FeoTotDtoBase implements Serializable {

    private String riskName = "";
    private double addPremium = 0.0;
    private String addPremiumStr = "";

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public String getRiskName() {
        return riskName;
    }

    public void setAddPremium(double addPremium) {
        this.addPremium = addPremium;
    }

    public double getAddPremium() {
        return addPremium;
    }

    public void setAddPremiumStr(String addPremiumStr) {
        this.addPremiumStr = addPremiumStr;
    }

    public String getAddPremiumStr() {
        return addPremiumStr;
    }
}
