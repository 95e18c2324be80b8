/*
 * Holds one Prpjpolicyinvoice record as getter and setter pairs with no base class, so all of its
 * properties are declared here. String setters pass their argument through StringUtils.rightTrim,
 * while int and double setters store the value exactly as given. Every field starts non-null:
 * strings are empty and numbers are 0. The fee, tax and flag values are independent of each other;
 * nothing in the class computes one from another or checks that they agree.
 */
package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Prpjpolicyinvoice 数据传输对象：一张待开发票的结算记录
 */
public class PrpjpolicyinvoiceDto implements Serializable {

    private static final long serialVersionUID = 1L;
    private String certiNo = "";
    private String certiType = "";
    private String policyNo = "";
    /**
     * planSerialNo and payNo are ints, but serialNo below is a String. serialNo is therefore
     * right-trimmed on set and comes back as text that callers must parse before using it as a
     * number.
     */
    private int planSerialNo = 0;
    private String payRefReason = "";
    private int payNo = 0;
    private String serialNo = "";
    private String appliCode = "";
    private String appliName = "";
    private String coinsFlag = "";
    private String coinsCode = "";
    private String coinsName = "";
    private String comCode = "";
    private String centerCode = "";
    private String riskCode = "";
    private String kindCode = "";
    private String currency = "";
    /**
     * planFee, payRefFee, ntPlanFee, taxRate and taxFee are five separate doubles. No setter
     * derives one from another, so taxFee is not recomputed when taxRate or ntPlanFee changes, and
     * callers must keep them consistent.
     */
    private double planFee = 0;
    private double payRefFee = 0;
    private double ntPlanFee = 0;
    private double taxRate = 0;
    private double taxFee = 0;
    /**
     * writeOffFlag, invPrintedFlag and realPayFlag are free-form strings that start empty. This
     * class checks no set of allowed values.
     */
    private String writeOffFlag = "";
    private String invPrintedFlag = "";
    /**
     * invprintTimes starts at 0. setInvprintTimes replaces it, and nothing in this class
     * increments it.
     */
    private int invprintTimes = 0;
    private String realPayFlag = "";
    /**
     * certiID and certiIDTax are two unrelated strings as far as this class goes: setting one
     * never touches the other.
     */
    private String certiID = "";
    private String certiIDTax = "";

    /**
     * Right-trims before storing. Every String setter below does the same, so getters never return
     * the untrimmed argument.
     */
    public void setCertiNo(String certiNo) {
        this.certiNo = StringUtils.rightTrim(certiNo);
    }

    public String getCertiNo() {
        return this.certiNo;
    }

    public void setCertiType(String certiType) {
        this.certiType = StringUtils.rightTrim(certiType);
    }

    public String getCertiType() {
        return this.certiType;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    public void setPlanSerialNo(int planSerialNo) {
        this.planSerialNo = planSerialNo;
    }

    public int getPlanSerialNo() {
        return this.planSerialNo;
    }

    public void setPayRefReason(String payRefReason) {
        this.payRefReason = StringUtils.rightTrim(payRefReason);
    }

    public String getPayRefReason() {
        return this.payRefReason;
    }

    public void setPayNo(int payNo) {
        this.payNo = payNo;
    }

    public int getPayNo() {
        return this.payNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = StringUtils.rightTrim(serialNo);
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public void setAppliCode(String appliCode) {
        this.appliCode = StringUtils.rightTrim(appliCode);
    }

    public String getAppliCode() {
        return this.appliCode;
    }

    public void setAppliName(String appliName) {
        this.appliName = StringUtils.rightTrim(appliName);
    }

    public String getAppliName() {
        return this.appliName;
    }

    public void setCoinsFlag(String coinsFlag) {
        this.coinsFlag = StringUtils.rightTrim(coinsFlag);
    }

    public String getCoinsFlag() {
        return this.coinsFlag;
    }

    public void setCoinsCode(String coinsCode) {
        this.coinsCode = StringUtils.rightTrim(coinsCode);
    }

    public String getCoinsCode() {
        return this.coinsCode;
    }

    public void setCoinsName(String coinsName) {
        this.coinsName = StringUtils.rightTrim(coinsName);
    }

    public String getCoinsName() {
        return this.coinsName;
    }

    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    public String getComCode() {
        return this.comCode;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = StringUtils.rightTrim(centerCode);
    }

    public String getCenterCode() {
        return this.centerCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = StringUtils.rightTrim(kindCode);
    }

    public String getKindCode() {
        return this.kindCode;
    }

    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setPlanFee(double planFee) {
        this.planFee = planFee;
    }

    public double getPlanFee() {
        return this.planFee;
    }

    public void setPayRefFee(double payRefFee) {
        this.payRefFee = payRefFee;
    }

    public double getPayRefFee() {
        return this.payRefFee;
    }

    public void setNtPlanFee(double ntPlanFee) {
        this.ntPlanFee = ntPlanFee;
    }

    public double getNtPlanFee() {
        return this.ntPlanFee;
    }

    /**
     * Stored as given, with no range or scale check. The class does not fix what a rate value such
     * as 6 means.
     */
    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getTaxRate() {
        return this.taxRate;
    }

    /**
     * Stored as given. It is not checked against taxRate multiplied by any fee.
     */
    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public double getTaxFee() {
        return this.taxFee;
    }

    public void setWriteOffFlag(String writeOffFlag) {
        this.writeOffFlag = StringUtils.rightTrim(writeOffFlag);
    }

    public String getWriteOffFlag() {
        return this.writeOffFlag;
    }

    public void setInvPrintedFlag(String invPrintedFlag) {
        this.invPrintedFlag = StringUtils.rightTrim(invPrintedFlag);
    }

    public String getInvPrintedFlag() {
        return this.invPrintedFlag;
    }

    /**
     * Overwrites the count with any int, including a smaller or negative one.
     */
    public void setInvprintTimes(int invprintTimes) {
        this.invprintTimes = invprintTimes;
    }

    public int getInvprintTimes() {
        return this.invprintTimes;
    }

    public void setRealPayFlag(String realPayFlag) {
        this.realPayFlag = StringUtils.rightTrim(realPayFlag);
    }

    public String getRealPayFlag() {
        return this.realPayFlag;
    }

    public void setCertiID(String certiID) {
        this.certiID = StringUtils.rightTrim(certiID);
    }

    public String getCertiID() {
        return this.certiID;
    }

    public void setCertiIDTax(String certiIDTax) {
        this.certiIDTax = StringUtils.rightTrim(certiIDTax);
    }

    public String getCertiIDTax() {
        return this.certiIDTax;
    }
}
