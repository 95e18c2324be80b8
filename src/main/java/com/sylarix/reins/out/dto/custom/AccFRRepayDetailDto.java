/*
 * Holds one detail line of a claim record: company, policy, claim and section identifiers, risk
 * and insured names, dates kept as text, a currency, belongType and flag1, and eight double
 * amounts. The class does no arithmetic. Each amount, including the treaty and reins shares and
 * the outstanding figures, is whatever the caller last set, so keeping them consistent with one
 * another is the caller's job.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class AccFRRepayDetailDto implements Serializable {
    public AccFRRepayDetailDto() {
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    /**
     * percentTreaty is stored as passed, with no range check. This class never multiplies it into
     * payTreaty or any other amount.
     */
    public double getPercentTreaty() {
        return percentTreaty;
    }

    public void setPercentTreaty(double percentTreaty) {
        this.percentTreaty = percentTreaty;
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

    public String getRiskName() {
        return riskName;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    /**
     * From startDate onward, the accessors are grouped with all getters first and then all
     * setters, rather than in pairs.
     */
    public String getStartDate() {
        return startDate;
    }

    public String getDamagerReason() {
        return damagerReason;
    }

    public double getShareReins() {
        return shareReins;
    }

    public String getSectionName() {
        return sectionName;
    }

    public double getSumPay() {
        return sumPay;
    }

    public String getDamageDate() {
        return damageDate;
    }

    public String getSectionNo() {
        return sectionNo;
    }

    public double getOutStandingReins() {
        return outStandingReins;
    }

    public double getPayTreaty() {
        return payTreaty;
    }

    /**
     * This getter reads the field PayReins, whose capital P sets it apart from the other field
     * names.
     */
    public double getPayReins() {
        return PayReins;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public double getOutStanding() {
        return outStanding;
    }

    public String getCurrency() {
        return currency;
    }

    public String getBelongType() {
        return belongType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setDamagerReason(String damagerReason) {
        this.damagerReason = damagerReason;
    }

    public void setShareReins(double shareReins) {
        this.shareReins = shareReins;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSumPay(double sumPay) {
        this.sumPay = sumPay;
    }

    public void setDamageDate(String damageDate) {
        this.damageDate = damageDate;
    }

    public void setSectionNo(String sectionNo) {
        this.sectionNo = sectionNo;
    }

    public void setOutStandingReins(double outStandingReins) {
        this.outStandingReins = outStandingReins;
    }

    public void setPayTreaty(double payTreaty) {
        this.payTreaty = payTreaty;
    }

    /**
     * The parameter PayReins shadows the field of the same name, so "this." is needed. Without it,
     * the assignment would write the parameter to itself and the field would stay 0.
     */
    public void setPayReins(double PayReins) {
        this.PayReins = PayReins;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public void setOutStanding(double outStanding) {
        this.outStanding = outStanding;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setBelongType(String belongType) {
        this.belongType = belongType;
    }

    /**
     * flag1 is stored and returned as given; nothing in this class reads or sets it otherwise.
     */
    public String getFlag1() {
        return flag1;
    }

    public void setFlag1(String flag1) {
        this.flag1 = flag1;
    }

    /**
     * Every String field starts as "", so an unset row reads as blanks rather than nulls unless a
     * setter was given null.
     */
    private String comCode = "";
    private String comName = "";
    private String policyNo = "";
    private String claimNo = "";
    private String sectionNo = "";
    private String sectionName = "";
    private String riskCode = "";
    private String riskName = "";
    private String insuredName = "";
    private String interest = "";
    /**
     * startDate, endDate and damageDate are plain strings with no parsing or format check, so they
     * compare only as text.
     */
    private String startDate = "";
    private String endDate = "";
    private String damageDate = "";
    private String damagerReason = "";
    /**
     * The amounts are primitive doubles starting at 0. A value that was never set reads as 0 and
     * cannot be told apart from a real zero. For example, sumPay stays 0 until setSumPay is
     * called, even when amount is non-zero.
     */
    private double amount = 0;
    private double sumPay = 0;
    private double percentTreaty = 0;
    private double payTreaty = 0;
    private double outStanding = 0;
    private double shareReins = 0;
    private double PayReins = 0;
    private double outStandingReins = 0;
    private String currency = "";
    private String belongType = "";
    private String flag1=""; 

}
