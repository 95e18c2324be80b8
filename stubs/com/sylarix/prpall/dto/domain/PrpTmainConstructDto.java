// Stands in for the policy system (prpall): row of table PrpTmainConstruct: construction record of the proposal.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpTmainConstructDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String riskCode = "";
    private String constructName = "";
    private String constructType = "";
    private DateTime testStartDate = new DateTime();
    private DateTime testEndDate = new DateTime();
    private DateTime startAddDate = new DateTime();
    private DateTime endAddDate = new DateTime();

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getConstructName() {
        return constructName;
    }

    public void setConstructName(String constructName) {
        this.constructName = constructName;
    }

    public String getConstructType() {
        return constructType;
    }

    public void setConstructType(String constructType) {
        this.constructType = constructType;
    }

    public DateTime getTestStartDate() {
        return testStartDate;
    }

    public void setTestStartDate(DateTime testStartDate) {
        this.testStartDate = testStartDate;
    }

    public DateTime getTestEndDate() {
        return testEndDate;
    }

    public void setTestEndDate(DateTime testEndDate) {
        this.testEndDate = testEndDate;
    }

    public DateTime getStartAddDate() {
        return startAddDate;
    }

    public void setStartAddDate(DateTime startAddDate) {
        this.startAddDate = startAddDate;
    }

    public DateTime getEndAddDate() {
        return endAddDate;
    }

    public void setEndAddDate(DateTime endAddDate) {
        this.endAddDate = endAddDate;
    }
}
