// Stands in for the claim system: PrpLcompensateDto.
package com.sylarix.claim.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpLcompensateDto implements Serializable {
    private String claimNo = "";
    private String compensateNo = "";
    private String currency = "";
    private String makeCom = "";
    private String operatorCode = "";
    private String policyNo = "";
    private String riskCode = "";
    private double sumPaid;
    private double sumThisPaid;
    private DateTime underWriteEndDate = new DateTime();

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getCompensateNo() {
        return compensateNo;
    }

    public void setCompensateNo(String compensateNo) {
        this.compensateNo = compensateNo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMakeCom() {
        return makeCom;
    }

    public void setMakeCom(String makeCom) {
        this.makeCom = makeCom;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public double getSumPaid() {
        return sumPaid;
    }

    public void setSumPaid(double sumPaid) {
        this.sumPaid = sumPaid;
    }

    public double getSumThisPaid() {
        return sumThisPaid;
    }

    public void setSumThisPaid(double sumThisPaid) {
        this.sumThisPaid = sumThisPaid;
    }

    public DateTime getUnderWriteEndDate() {
        return underWriteEndDate;
    }

    public void setUnderWriteEndDate(DateTime underWriteEndDate) {
        this.underWriteEndDate = underWriteEndDate;
    }
}
