/*
 * Serializable holder for one PrpllossReinsin row: compensation number, serial number, policy and
 * risk codes, item-kind number, kind, loss name, two currency codes and three amounts. String
 * setters store the StringUtils.rightTrim result, and int and double setters store the value
 * unchanged. All fields start non-null, as empty strings and zeros.
 */
package com.sylarix.reins.reinsin.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpllossReinsinDtoBase 数据传输对象
 */
public class PrpllossReinsinDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;
    private String compensateNo = "";
    /**
     * serialNo and itemkindNo are ints defaulting to 0, so an unset number reads as 0.
     */
    private int serialNo = 0;
    private String policyNo = "";
    private String riskCode = "";
    private int itemkindNo = 0;
    private String kindCode = "";
    private String kindName = "";
    private String lossName = "";
    /**
     * currency and currency4 are separate codes; nothing here links amount or sumLoss to one, or
     * sumRealPay to the other, and no conversion happens.
     */
    private String currency = "";
    private double amount = 0;
    /**
     * sumLoss is not computed from amount; each total is set on its own.
     */
    private double sumLoss = 0;
    private String currency4 = "";
    private double sumRealPay = 0;

    public void setCompensateNo(String compensateNo) {
        this.compensateNo = StringUtils.rightTrim(compensateNo);
    }

    public String getCompensateNo() {
        return this.compensateNo;
    }

    public void setSerialNo(int serialNo) {
        // No range check; negative serial numbers are kept.
        this.serialNo = serialNo;
    }

    public int getSerialNo() {
        return this.serialNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setItemkindNo(int itemkindNo) {
        this.itemkindNo = itemkindNo;
    }

    public int getItemkindNo() {
        return this.itemkindNo;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = StringUtils.rightTrim(kindCode);
    }

    public String getKindCode() {
        return this.kindCode;
    }

    public void setKindName(String kindName) {
        this.kindName = StringUtils.rightTrim(kindName);
    }

    public String getKindName() {
        return this.kindName;
    }

    public void setLossName(String lossName) {
        this.lossName = StringUtils.rightTrim(lossName);
    }

    public String getLossName() {
        return this.lossName;
    }

    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return this.amount;
    }

    public void setSumLoss(double sumLoss) {
        this.sumLoss = sumLoss;
    }

    public double getSumLoss() {
        return this.sumLoss;
    }

    public void setCurrency4(String currency4) {
        this.currency4 = StringUtils.rightTrim(currency4);
    }

    public String getCurrency4() {
        return this.currency4;
    }

    public void setSumRealPay(double sumRealPay) {
        // Stored unchanged, including negative values.
        this.sumRealPay = sumRealPay;
    }

    public double getSumRealPay() {
        return this.sumRealPay;
    }
}
