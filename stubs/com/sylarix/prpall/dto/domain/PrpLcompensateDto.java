// Stands in for the policy system (prpall): row of table PrpLcompensate: compensation record as the policy system sees it.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpLcompensateDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String compensateNo = "";
    private String policyNo = "";
    private String classCode = "";
    private String riskCode = "";
    private String comCode = "";
    private String underWriteFlag = "";
    private String underWriteCode = "";
    private DateTime underWriteEndDate = new DateTime();

    public String getCompensateNo() {
        return compensateNo;
    }

    public void setCompensateNo(String compensateNo) {
        this.compensateNo = compensateNo;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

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

    public String getUnderWriteFlag() {
        return underWriteFlag;
    }

    public void setUnderWriteFlag(String underWriteFlag) {
        this.underWriteFlag = underWriteFlag;
    }

    public String getUnderWriteCode() {
        return underWriteCode;
    }

    public void setUnderWriteCode(String underWriteCode) {
        this.underWriteCode = underWriteCode;
    }

    public DateTime getUnderWriteEndDate() {
        return underWriteEndDate;
    }

    public void setUnderWriteEndDate(DateTime underWriteEndDate) {
        this.underWriteEndDate = underWriteEndDate;
    }
}
