// Stands in for the policy system (prpall): row of table PrpPmain: main record of the endorsement.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpPmainDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String endorseNo = "";
    private String policyNo = "";
    private String proposalNo = "";
    private String classCode = "";
    private String riskCode = "";
    private String comCode = "";
    private String insuredCode = "";
    private String insuredName = "";
    private String insuredAddress = "";
    private DateTime startDate = new DateTime();
    private DateTime endDate = new DateTime();
    private int endorseTimes;
    private String currency = "";
    private double sumAmount;
    private double sumPremium;
    private double sumNoTaxPremium;
    private double sumTaxFee;
    private long sumQuantity;
    private double limitAmount;
    private double chgAmount;
    private double chgPremium;
    private double chgNoTaxPremium;
    private double chgTaxFee;
    private double chgLimitAmount;
    private double disRate1;
    private String coinsFlag = "";
    private String coinsPremiumType = "";
    private String underWriteCode = "";

    public String getEndorseNo() {
        return endorseNo;
    }

    public void setEndorseNo(String endorseNo) {
        this.endorseNo = endorseNo;
    }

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

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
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

    public int getEndorseTimes() {
        return endorseTimes;
    }

    public void setEndorseTimes(int endorseTimes) {
        this.endorseTimes = endorseTimes;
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

    public long getSumQuantity() {
        return sumQuantity;
    }

    public void setSumQuantity(long sumQuantity) {
        this.sumQuantity = sumQuantity;
    }

    public double getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(double limitAmount) {
        this.limitAmount = limitAmount;
    }

    public double getChgAmount() {
        return chgAmount;
    }

    public void setChgAmount(double chgAmount) {
        this.chgAmount = chgAmount;
    }

    public double getChgPremium() {
        return chgPremium;
    }

    public void setChgPremium(double chgPremium) {
        this.chgPremium = chgPremium;
    }

    public double getChgNoTaxPremium() {
        return chgNoTaxPremium;
    }

    public void setChgNoTaxPremium(double chgNoTaxPremium) {
        this.chgNoTaxPremium = chgNoTaxPremium;
    }

    public double getChgTaxFee() {
        return chgTaxFee;
    }

    public void setChgTaxFee(double chgTaxFee) {
        this.chgTaxFee = chgTaxFee;
    }

    public double getChgLimitAmount() {
        return chgLimitAmount;
    }

    public void setChgLimitAmount(double chgLimitAmount) {
        this.chgLimitAmount = chgLimitAmount;
    }

    public double getDisRate1() {
        return disRate1;
    }

    public void setDisRate1(double disRate1) {
        this.disRate1 = disRate1;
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

    public String getUnderWriteCode() {
        return underWriteCode;
    }

    public void setUnderWriteCode(String underWriteCode) {
        this.underWriteCode = underWriteCode;
    }
}
