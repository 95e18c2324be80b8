// Stands in for the policy system (prpall): row of table PrpTmainCargo: cargo record of the proposal.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpTmainCargoDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String riskCode = "";
    private String startSiteName = "";
    private String viaSiteName = "";
    private String endSiteName = "";
    private String BLNo = "";

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getStartSiteName() {
        return startSiteName;
    }

    public void setStartSiteName(String startSiteName) {
        this.startSiteName = startSiteName;
    }

    public String getViaSiteName() {
        return viaSiteName;
    }

    public void setViaSiteName(String viaSiteName) {
        this.viaSiteName = viaSiteName;
    }

    public String getEndSiteName() {
        return endSiteName;
    }

    public void setEndSiteName(String endSiteName) {
        this.endSiteName = endSiteName;
    }

    public String getBLNo() {
        return BLNo;
    }

    public void setBLNo(String BLNo) {
        this.BLNo = BLNo;
    }
}
