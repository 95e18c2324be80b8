// Stands in for the claim system: PrpDriskDto.
package com.sylarix.claim.dto.domain;

import java.io.Serializable;

public class PrpDriskDto implements Serializable {
    private String riskCName = "";
    private String riskEName = "";

    public String getRiskCName() {
        return riskCName;
    }

    public void setRiskCName(String riskCName) {
        this.riskCName = riskCName;
    }

    public String getRiskEName() {
        return riskEName;
    }

    public void setRiskEName(String riskEName) {
        this.riskEName = riskEName;
    }
}
