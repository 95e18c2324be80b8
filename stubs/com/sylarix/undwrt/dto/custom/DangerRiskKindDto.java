// Stands in for the underwriting system (cession trial engine): DangerRiskKindDto.
package com.sylarix.undwrt.dto.custom;

import java.io.Serializable;

public class DangerRiskKindDto implements Serializable {
    private String riskKindCode = "";

    public String getRiskKindCode() {
        return riskKindCode;
    }

    public void setRiskKindCode(String riskKindCode) {
        this.riskKindCode = riskKindCode;
    }
}
