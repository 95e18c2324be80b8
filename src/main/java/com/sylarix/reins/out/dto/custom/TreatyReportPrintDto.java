/*
 * Carries one row of a treaty report. It holds the noOfRisk, amount and payValue figures with Q, G
 * and T suffixes, money figures such as premium, commission, taxes, paid and outstanding, and
 * display text for treaty name, section description and title. No value is derived here:
 * lossRatio, balance and rate are stored as set and are not recomputed when premium, paid or
 * outstanding change. Every number starts at 0 and every string at the empty string, so an unset
 * field reads as 0 or blank rather than null.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;


public class TreatyReportPrintDto implements Serializable {
    /**
     * Held as a double, like the other noOfRisk fields, so a value of 3 is stored as 3.0. Any
     * formatting for print happens outside this class.
     */
    private double noOfRiskPQ = 0;
    private double amountQ = 0;
    private double noOfRiskCQ = 0;
    private double payValueQ = 0;
    private double noOfRiskPG = 0;
    private double amountG = 0;
    private double noOfRiskPT = 0;
    private double amountT = 0;
    private double noOfRiskCT = 0;
    private double payValueT = 0;
    /**
     * Free text with no check; any value, including null passed to the setter, is stored as given.
     */
    private String regionFlag = "";
    /**
     * The only int field, defaulting to 0. Rows that are never numbered all share serial 0 and
     * cannot be told apart by it.
     */
    private int serialNo = 0;
    /**
     * Kept as a String, so sorting rows by it is textual: "10" sorts before "9" unless values are
     * padded to equal length.
     */
    private String year = "";
    private double premium = 0;
    private double commission = 0;
    private double taxes = 0;
    private double paid = 0;
    private double outstanding = 0;
    /**
     * Stored, not computed. On a fresh object with premium set to 100 and paid set to 50,
     * getLossRatio still returns 0 until setLossRatio is called.
     */
    private double lossRatio = 0;
    /**
     * Like lossRatio, balance is not derived from premium, commission, taxes or paid; it changes
     * only through setBalance.
     */
    private double balance = 0;
    private double rate = 0;

    private  String treatyName = "";

    private  String sectionCDesc = "";

    private  String title = "";

    public void setNoOfRiskPQ(double noOfRiskPQ) {
        this.noOfRiskPQ = noOfRiskPQ;
    }
    public double getNoOfRiskPQ() {
        return noOfRiskPQ;
    }
    public void setAmountQ(double amountQ) {
        this.amountQ = amountQ;
    }
    public double getAmountQ() {
        return amountQ;
    }
    public void setNoOfRiskCQ(double noOfRiskCQ) {
        this.noOfRiskCQ = noOfRiskCQ;
    }
    public double getNoOfRiskCQ() {
        return noOfRiskCQ;
    }
    public void setPayValueQ(double payValueQ) {
        this.payValueQ = payValueQ;
    }
    public double getPayValueQ() {
        return payValueQ;
    }
    public void setNoOfRiskPG(double noOfRiskPG) {
        this.noOfRiskPG = noOfRiskPG;
    }
    public double getNoOfRiskPG() {
        return noOfRiskPG;
    }
    public void setAmountG(double amountG) {
        this.amountG = amountG;
    }
    public double getAmountG() {
        return amountG;
    }
    public void setNoOfRiskPT(double noOfRiskPT) {
        this.noOfRiskPT = noOfRiskPT;
    }
    public double getNoOfRiskPT() {
        return noOfRiskPT;
    }
    public void setAmountT(double amountT) {
        this.amountT = amountT;
    }
    public double getAmountT() {
        return amountT;
    }
    public void setNoOfRiskCT(double noOfRiskCT) {
        this.noOfRiskCT = noOfRiskCT;
    }
    public double getNoOfRiskCT() {
        return noOfRiskCT;
    }
    public void setPayValueT(double payValueT) {
        this.payValueT = payValueT;
    }
    public double getPayValueT() {
        return payValueT;
    }
    public void setRegionFlag(String regionFlag) {
        this.regionFlag = regionFlag;
    }
    public String getRegionFlag() {
        return regionFlag;
    }
    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }
    public int getSerialNo() {
        return serialNo;
    }
    public void setYear(String year) {
        this.year = year;
    }
    public String getYear() {
        return year;
    }
    public void setPremium(double premium) {
        this.premium = premium;
    }
    public double getPremium() {
        return premium;
    }
    public void setCommission(double commission) {
        this.commission = commission;
    }
    public double getCommission() {
        return commission;
    }
    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }
    public double getTaxes() {
        return taxes;
    }
    public void setPaid(double paid) {
        this.paid = paid;
    }
    public double getPaid() {
        return paid;
    }
    public void setOutstanding(double outstanding) {
        this.outstanding = outstanding;
    }
    public double getOutstanding() {
        return outstanding;
    }
    public void setLossRatio(double lossRatio) {
        this.lossRatio = lossRatio;
    }
    public double getLossRatio() {
        return lossRatio;
    }
    public void setBalance(double balance) {
        this.balance = balance;
    }
    public double getBalance() {
        return balance;
    }
    public void setRate(double rate) {
        this.rate = rate;
    }
    public double getRate() {
        return rate;
    }
    public void setTreatyName(String treatyName) {
        this.treatyName = treatyName;
    }

    public String getTreatyName() {
        return this.treatyName;
    }
    public void setSectionCDesc(String sectionCDesc) {
        this.sectionCDesc = sectionCDesc;
    }

    public String getSectionCDesc() {
        return this.sectionCDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return this.title;
    }
}
