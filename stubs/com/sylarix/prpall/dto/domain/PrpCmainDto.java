// Stands in for the policy system (prpall): row of table PrpCmain: main record of the policy.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpCmainDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String policyNo = "";
    private String proposalNo = "";
    private String classCode = "";
    private String riskCode = "";
    private String policyType = "";
    private String businessFlag = "";
    private String comCode = "";
    private String makeCom = "";
    private String insuredCode = "";
    private String insuredName = "";
    private String insuredAddress = "";
    private DateTime startDate = new DateTime();
    private DateTime endDate = new DateTime();
    private String currency = "";
    private double sumAmount;
    private double sumPremium;
    private double sumNoTaxPremium;
    private double sumTaxFee;
    private double disRate1;
    private int payTimes;
    private String coinsFlag = "";
    private String coinsPremiumType = "";
    private String shareHolderFlag = "";
    private String judicalScope = "";
    private String othFlag = "";
    private String operatorCode = "";
    private DateTime inputDate = new DateTime();
    private String underWriteCode = "";
    private DateTime underWriteEndDate = new DateTime();
    private String approverCode = "";
    private String updaterCode = "";
    private DateTime updateDate = new DateTime();

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getProposalNo() {
        return proposalNo;
    }

    public void setProposalNo(String proposalNo) {
        this.proposalNo = proposalNo;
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

    public String getInsuredCode() {
        return insuredCode;
    }

    public void setInsuredCode(String insuredCode) {
        this.insuredCode = insuredCode;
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

    public DateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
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

    public double getSumPremium() {
        return sumPremium;
    }

    public void setSumPremium(double sumPremium) {
        this.sumPremium = sumPremium;
    }

    public double getSumNoTaxPremium() {
        return sumNoTaxPremium;
    }

    public void setSumNoTaxPremium(double sumNoTaxPremium) {
        this.sumNoTaxPremium = sumNoTaxPremium;
    }

    public double getSumTaxFee() {
        return sumTaxFee;
    }

    public void setSumTaxFee(double sumTaxFee) {
        this.sumTaxFee = sumTaxFee;
    }

    public double getDisRate1() {
        return disRate1;
    }

    public void setDisRate1(double disRate1) {
        this.disRate1 = disRate1;
    }

    public int getPayTimes() {
        return payTimes;
    }

    public void setPayTimes(int payTimes) {
        this.payTimes = payTimes;
    }

    public String getCoinsFlag() {
        return coinsFlag;
    }

    public void setCoinsFlag(String coinsFlag) {
        this.coinsFlag = coinsFlag;
    }

    public String getCoinsPremiumType() {
        return coinsPremiumType;
    }

    public void setCoinsPremiumType(String coinsPremiumType) {
        this.coinsPremiumType = coinsPremiumType;
    }

    public String getShareHolderFlag() {
        return shareHolderFlag;
    }

    public void setShareHolderFlag(String shareHolderFlag) {
        this.shareHolderFlag = shareHolderFlag;
    }

    public String getJudicalScope() {
        return judicalScope;
    }

    public void setJudicalScope(String judicalScope) {
        this.judicalScope = judicalScope;
    }

    public String getOthFlag() {
        return othFlag;
    }

    public void setOthFlag(String othFlag) {
        this.othFlag = othFlag;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public DateTime getInputDate() {
        return inputDate;
    }

    public void setInputDate(DateTime inputDate) {
        this.inputDate = inputDate;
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

    public String getApproverCode() {
        return approverCode;
    }

    public void setApproverCode(String approverCode) {
        this.approverCode = approverCode;
    }

    public String getUpdaterCode() {
        return updaterCode;
    }

    public void setUpdaterCode(String updaterCode) {
        this.updaterCode = updaterCode;
    }

    public DateTime getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(DateTime updateDate) {
        this.updateDate = updateDate;
    }
}
