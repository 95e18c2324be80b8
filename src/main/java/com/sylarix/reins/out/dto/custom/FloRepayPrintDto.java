/*
 * Carries the data for one printout as a mutable, serializable bean: scalar fields describe the
 * case and its money figures, and reinsurerDtoList holds per-reinsurer entries. The accessors
 * store and return values as given, with no validation or copying. Strings default to empty text
 * and numbers to zero, but the list defaults to null, so readers must check it before iterating.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Collection;

/**
 * 临分赔案打印数据：赔案信息与各再保人摊回列表。
 */
public class FloRepayPrintDto implements Serializable {

    /**
     * A fixed version id, so Java serialization does not compute one from the field list.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every text field starts as an empty string. A setter called with null replaces that default,
     * and the getter then returns null.
     */
    private String policyNo = "";
    private String claimNo = "";
    private String classCode = "";
    private String riskCode = "";
    private String clauseCode = "";
    private String comName = "";
    private String insuredName = "";
    private String addressName = "";
    /**
     * dangerno is text here, while the danger-unit facades take dangerNo as an int, so a caller
     * moving between them must convert.
     */
    private String dangerno = "";
    /**
     * damageDate, nwYear and period are plain strings that are never parsed or checked for format.
     */
    private String damageDate = "";
    private String damageReason = "";
    private String nwYear = "";
    private String period = "";
    private String currency = "";
    /**
     * payTimes is the only integer field. All money and rate values below are doubles and can show
     * binary rounding when summed.
     */
    private int payTimes = 0;
    private double amount = 0;
    /**
     * baseRate and shareRate have no enforced scale or range, and nothing ties them to amount or
     * to the loss figures below.
     */
    private double baseRate = 0;
    private double shareRate = 0;
    /**
     * outStanding, paidloss and payvalue are independent doubles. The class never sums them or
     * derives one from another.
     */
    private double outStanding = 0;
    private double paidloss = 0;
    private double payvalue = 0;
    /**
     * A raw Collection, so the compiler checks no element type. Serializing this object also
     * serializes the list, which throws NotSerializableException if any element is not
     * serializable.
     */
    private Collection reinsurerDtoList = null;

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getClaimNo() {
        return this.claimNo;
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

    public void setClauseCode(String clauseCode) {
        this.clauseCode = clauseCode;
    }

    public String getClauseCode() {
        return this.clauseCode;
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

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressName() {
        return this.addressName;
    }

    public void setDangerno(String dangerno) {
        this.dangerno = dangerno;
    }

    public String getDangerno() {
        return this.dangerno;
    }

    public void setDamageDate(String damageDate) {
        this.damageDate = damageDate;
    }

    public String getDamageDate() {
        return this.damageDate;
    }

    public void setDamageReason(String damageReason) {
        this.damageReason = damageReason;
    }

    public String getDamageReason() {
        return this.damageReason;
    }

    public void setNwYear(String nwYear) {
        this.nwYear = nwYear;
    }

    public String getNwYear() {
        return this.nwYear;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod() {
        return this.period;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return this.currency;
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

    public void setBaseRate(double baseRate) {
        this.baseRate = baseRate;
    }

    public double getBaseRate() {
        return this.baseRate;
    }

    public void setShareRate(double shareRate) {
        this.shareRate = shareRate;
    }

    public double getShareRate() {
        return this.shareRate;
    }

    public void setOutStanding(double outStanding) {
        this.outStanding = outStanding;
    }

    public double getOutStanding() {
        return this.outStanding;
    }

    public void setPaidloss(double paidloss) {
        this.paidloss = paidloss;
    }

    public double getPaidloss() {
        return this.paidloss;
    }

    public void setPayvalue(double payvalue) {
        this.payvalue = payvalue;
    }

    public double getPayvalue() {
        return this.payvalue;
    }

    /**
     * Keeps the caller's collection itself. Later changes to that collection show through the
     * getter, and the reverse also holds.
     */
    public void setReinsurerDtoList(Collection reinsurerDtoList) {
        this.reinsurerDtoList = reinsurerDtoList;
    }

    /**
     * Returns null until the setter has run.
     */
    public Collection getReinsurerDtoList() {
        return this.reinsurerDtoList;
    }
}
