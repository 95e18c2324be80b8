// Stands in for the policy system (prpall): row of table PrpTmain: main record of the proposal.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpTmainDto extends PrpTmainDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

    private String proposalNo = "";
    private String riskCode = "";
    private String policyType = "";
    private String businessFlag = "";
    private String comCode = "";
    private String insuredCode = "";
    private double sumAmount;
    private double sumPremium;
    private double sumNoTaxPremium;
    private double sumTaxFee;
    private long sumQuantity;
    private double limitAmount;
    private double disRate1;
    private String coinsFlag = "";
    private String shareHolderFlag = "";
    private String judicalScope = "";
    private String othFlag = "";
    private DateTime inputDate = new DateTime();

    public String getProposalNo() {
        return proposalNo;
    }

    public void setProposalNo(String proposalNo) {
        this.proposalNo = proposalNo;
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

    public String getInsuredCode() {
        return insuredCode;
    }

    public void setInsuredCode(String insuredCode) {
        this.insuredCode = insuredCode;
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

    public DateTime getInputDate() {
        return inputDate;
    }

    public void setInputDate(DateTime inputDate) {
        this.inputDate = inputDate;
    }
}
