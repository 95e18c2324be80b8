// Stands in for the policy system (prpall): row of table PrpPhead: head record of the endorsement.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpPheadDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String policyNo = "";
    private String classCode = "";
    private String comCode = "";
    private String makeCom = "";
    private String endorType = "";
    private DateTime validDate = new DateTime();
    private String underWriteCode = "";
    private DateTime underWriteEndDate = new DateTime();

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

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getMakeCom() {
        return makeCom;
    }

    public void setMakeCom(String makeCom) {
        this.makeCom = makeCom;
    }

    public String getEndorType() {
        return endorType;
    }

    public void setEndorType(String endorType) {
        this.endorType = endorType;
    }

    public DateTime getValidDate() {
        return validDate;
    }

    public void setValidDate(DateTime validDate) {
        this.validDate = validDate;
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
