// Stands in for the policy system (prpall): row of table PrpCPmain: main record of the policy copy (the policy as endorsed so far).
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpCPmainDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String riskCode = "";
    private String classCode = "";
    private String policyType = "";
    private String businessFlag = "";
    private String coinsFlag = "";
    private String shareHolderFlag = "";
    private String insuredName = "";
    private String insuredAddress = "";
    private DateTime startDate = new DateTime();
    private String currency = "";
    private double sumAmount;

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getPolicyType() {
        return policyType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public String getBusinessFlag() {
        return businessFlag;
    }

    public void setBusinessFlag(String businessFlag) {
        this.businessFlag = businessFlag;
    }

    public String getCoinsFlag() {
        return coinsFlag;
    }

    public void setCoinsFlag(String coinsFlag) {
        this.coinsFlag = coinsFlag;
    }

    public String getShareHolderFlag() {
        return shareHolderFlag;
    }

    public void setShareHolderFlag(String shareHolderFlag) {
        this.shareHolderFlag = shareHolderFlag;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuredAddress() {
        return insuredAddress;
    }

    public void setInsuredAddress(String insuredAddress) {
        this.insuredAddress = insuredAddress;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }
}
