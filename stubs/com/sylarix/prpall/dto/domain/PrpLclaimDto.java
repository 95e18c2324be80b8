// Stands in for the policy system (prpall): row of table PrpLclaim: claim record as the policy system sees it.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpLclaimDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String claimNo = "";
    private String comCode = "";
    private String operatorCode = "";

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }
}
