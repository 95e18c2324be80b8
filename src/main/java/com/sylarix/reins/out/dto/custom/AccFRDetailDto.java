/*
 * Holds one row of values as a mutable, serializable bean: every field has a plain setter and
 * getter with no checks or conversion. Strings start as empty text and numbers as zero, so an
 * unset field shows as blank or 0 rather than null. The class computes nothing: the treaty figures
 * and percentTreaty are stored apart from amount and premium, so whoever fills the row must keep
 * them consistent.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

/**
 * 分保明细打印的一行：保单、批单及合约分保额与分保费。
 */
public class AccFRDetailDto implements Serializable {

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class layout.
     * Adding or removing a field therefore does not by itself cause an InvalidClassException for
     * older serialized rows.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The empty-string defaults hold only until a setter runs. Every setter accepts null and
     * stores it, after which the getter returns null.
     */
    private String policyNo = "";
    private String endorNo = "";
    private String classCode = "";
    private String riskCode = "";
    private String comCode = "";
    private String comName = "";
    private String insuredName = "";
    private String currency = "";
    private String sectionNo = "";
    private String sectionName = "";
    private String belongType = "";
    /**
     * startDate and endDate are plain text that is never parsed, so their format is whatever the
     * producer writes.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * payTimes is an int. The money and rate fields are doubles, so totals over many rows can
     * carry binary rounding: for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private int payTimes = 0;
    private double amount = 0;
    private double premium = 0;
    private double amountTreaty = 0;
    private double premiumTreaty = 0;
    /**
     * percentTreaty has no fixed scale here. Nothing checks whether it is a fraction or a
     * percentage, or whether it matches amountTreaty divided by amount.
     */
    private double percentTreaty = 0;

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    public void setEndorNo(String endorNo) {
        this.endorNo = endorNo;
    }

    public String getEndorNo() {
        return this.endorNo;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassCode() {
        return this.classCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getComCode() {
        return this.comCode;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComName() {
        return this.comName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuredName() {
        return this.insuredName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setSectionNo(String sectionNo) {
        this.sectionNo = sectionNo;
    }

    public String getSectionNo() {
        return this.sectionNo;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionName() {
        return this.sectionName;
    }

    public void setBelongType(String belongType) {
        this.belongType = belongType;
    }

    public String getBelongType() {
        return this.belongType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public void setPayTimes(int payTimes) {
        this.payTimes = payTimes;
    }

    public int getPayTimes() {
        return this.payTimes;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return this.amount;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getPremium() {
        return this.premium;
    }

    /**
     * Stores the value as given. Zero, negative and very large amounts are all accepted.
     */
    public void setAmountTreaty(double amountTreaty) {
        this.amountTreaty = amountTreaty;
    }

    public double getAmountTreaty() {
        return this.amountTreaty;
    }

    public void setPremiumTreaty(double premiumTreaty) {
        this.premiumTreaty = premiumTreaty;
    }

    public double getPremiumTreaty() {
        return this.premiumTreaty;
    }

    /**
     * Accepts any double, including values above 100 or below 0.
     */
    public void setPercentTreaty(double percentTreaty) {
        this.percentTreaty = percentTreaty;
    }

    public double getPercentTreaty() {
        return this.percentTreaty;
    }
}
