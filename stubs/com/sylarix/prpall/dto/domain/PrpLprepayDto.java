// Stands in for the policy system (prpall): row of table PrpLprepay: prepayment record as the policy system sees it.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpLprepayDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String riskCode = "";
    private String comCode = "";

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }
}
