/*
 * Carries one item row as a serializable bean of private fields with paired getters and setters
 * and no other logic. Every string field starts as an empty string and every number as zero, so a
 * fresh instance reads as blank rather than null. Each string setter passes its argument through
 * StringUtils.rightTrim before storing it, while each double setter stores its argument unchanged.
 * No setter validates ranges or relates one field to another, so calls may come in any order.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Serves as the superclass of FpoItemDto, which adds further fields whose setters do not trim.
 */
public class FpoItemDtoBase implements Serializable {
    private String endorNo = "";
    private String noticeNo = "";
    private String policyNo = "";
    /**
     * serialNo is kept as a double, so a value such as 3 comes back as 3.0, and fractional values
     * are accepted without complaint.
     */
    private double serialNo = 0;
    private String riskCode = "";
    private String kindCode = "";
    private String itemName = "";
    private String itemAddr = "";
    private String contractor = "";
    private String postCode = "";
    private String wellType = "";
    private double deep = 0;
    /**
     * currency is a trimmed string held apart from the amount and premium doubles. No conversion
     * is applied when either is set.
     */
    private String currency = "";
    /**
     * amount, rate, premium, sumAccumulate and the two Chg fields are stored as given. premium is
     * not computed from amount and rate here, so setting rate leaves premium unchanged.
     */
    private double amount = 0;
    private double sumAccumulate = 0;
    private double rate = 0;
    private String calculateFlag = "";
    private double premium = 0;
    private String nopay = "";
    private String flag = "";
    private double amountChg = 0;
    private double premiumChg = 0;

    public FpoItemDtoBase() {

    }

    /**
     * The field holds the result of StringUtils.rightTrim rather than the raw argument. The same
     * pattern repeats in every string setter below, and what a null argument yields depends on
     * that method.
     */
    public void setEndorNo(String endorNo) {
        this.endorNo = StringUtils.rightTrim(endorNo);
    }

    public String getEndorNo() {
        return endorNo;
    }

    public void setNoticeNo(String noticeNo) {
        this.noticeNo = StringUtils.rightTrim(noticeNo);
    }

    public String getNoticeNo() {
        return noticeNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return policyNo;
    }

    /**
     * Numeric setters take any double, including negatives, zero and NaN, with no check.
     */
    public void setSerialNo(double serialNo) {
        this.serialNo = serialNo;
    }

    public double getSerialNo() {
        return serialNo;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = StringUtils.rightTrim(kindCode);
    }

    public String getKindCode() {
        return kindCode;
    }

    public void setItemName(String itemName) {
        this.itemName = StringUtils.rightTrim(itemName);
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemAddr(String itemAddr) {
        this.itemAddr = StringUtils.rightTrim(itemAddr);
    }

    public String getItemAddr() {
        return itemAddr;
    }

    public void setContractor(String contractor) {
        this.contractor = StringUtils.rightTrim(contractor);
    }

    public String getContractor() {
        return contractor;
    }

    public void setPostCode(String postCode) {
        this.postCode = StringUtils.rightTrim(postCode);
    }

    public String getPostCode() {
        return postCode;
    }

    public void setWellType(String wellType) {
        this.wellType = StringUtils.rightTrim(wellType);
    }

    public String getWellType() {
        return wellType;
    }

    public void setDeep(double deep) {
        this.deep = deep;
    }

    public double getDeep() {
        return deep;
    }

    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return currency;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setSumAccumulate(double sumAccumulate) {
        this.sumAccumulate = sumAccumulate;
    }

    public double getSumAccumulate() {
        return sumAccumulate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getRate() {
        return rate;
    }

    public void setCalculateFlag(String calculateFlag) {
        this.calculateFlag = StringUtils.rightTrim(calculateFlag);
    }

    public String getCalculateFlag() {
        return calculateFlag;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getPremium() {
        return premium;
    }

    public void setNopay(String nopay) {
        this.nopay = StringUtils.rightTrim(nopay);
    }

    public String getNopay() {
        return nopay;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return flag;
    }

    public void setAmountChg(double amountChg) {
        this.amountChg = amountChg;
    }

    public double getAmountChg() {
        return amountChg;
    }

    public void setPremiumChg(double premiumChg) {
        this.premiumChg = premiumChg;
    }

    public double getPremiumChg() {
        return premiumChg;
    }
}
