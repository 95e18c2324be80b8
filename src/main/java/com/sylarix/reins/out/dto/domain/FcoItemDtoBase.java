/*
 * Serializable data holder for one item record: nineteen private fields, each with one plain
 * getter and one setter and no other behaviour. Text fields start as empty strings and numeric
 * ones as 0, so an instance made by the no-argument constructor returns no null from any getter
 * until a setter stores one. Every String setter stores the result of StringUtils.rightTrim on its
 * argument, while the double setters store the value unchanged. No setter validates its argument,
 * and setters can be called in any order.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FcoItemDtoBase implements Serializable{

private String noticeNo ="";
private String policyNo ="";
/**
 * Held as a double, not an integer type, so a serial of 3 reads back as 3.0 and a caller needing a
 * whole number must convert it.
 */
private double serialNo =0;
private String riskCode ="";
private String kindCode ="";
private String itemName ="";
private String itemAddr ="";
private String  contractor ="";
private String postCode ="";
private String wellType ="";
private double deep =0;
private String currency ="";
private double amount =0;
private double sumAccumulate =0;
private double rate =0;
private String calculateFlag ="";
private double premium =0;
private String nopay ="";
private String flag ="";

    public FcoItemDtoBase() {
    }

    public void setNoticeNo(String noticeNo) {
        // The parameter is reassigned to the StringUtils.rightTrim result so the field receives
        // the processed value rather than the raw argument; every String setter below repeats this
        // two-step pattern, and whatever rightTrim returns for null is what gets stored.
        noticeNo = StringUtils.rightTrim(noticeNo);
        this.noticeNo = noticeNo;
    }

    public String getNoticeNo() {
        return noticeNo;
    }

    public void setPolicyNo(String policyNo) {
        policyNo = StringUtils.rightTrim(policyNo);
        this.policyNo = policyNo;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setSerialNo(double serialNo) {
        this.serialNo = serialNo;
    }

    public double getSerialNo() {
        return serialNo;
    }

    public void setRiskCode(String riskCode) {
        riskCode = StringUtils.rightTrim(riskCode);
        this.riskCode = riskCode;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setKindCode(String kindCode) {
        kindCode = StringUtils.rightTrim(kindCode);
        this.kindCode = kindCode;
    }

    public String getKindCode() {
        return kindCode;
    }

    public void setItemName(String itemName) {
        itemName = StringUtils.rightTrim(itemName);
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemAddr(String itemAddr) {
        itemAddr = StringUtils.rightTrim(itemAddr);
        this.itemAddr = itemAddr;
    }

    public String getItemAddr() {
        return itemAddr;
    }

    public void setContractor(String contractor) {
        contractor = StringUtils.rightTrim(contractor);
        this.contractor = contractor;
    }

    public String getContractor() {
        return contractor;
    }

    public void setPostCode(String postCode) {
        postCode = StringUtils.rightTrim(postCode);
        this.postCode = postCode;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setWellType(String wellType) {
        wellType = StringUtils.rightTrim(wellType);
        this.wellType = wellType;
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
        currency = StringUtils.rightTrim(currency);
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Stores the value as given: negatives, NaN and infinities are all accepted, because no double
     * setter in this class checks its argument.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Not recomputed from amount; the two fields are set independently.
     */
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
        calculateFlag = StringUtils.rightTrim(calculateFlag);
        this.calculateFlag = calculateFlag;
    }

    public String getCalculateFlag() {
        return calculateFlag;
    }

    /**
     * The premium is never derived from amount and rate in this class, so a caller that changes
     * either of those must also set the premium itself.
     */
    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getPremium() {
        return premium;
    }

    public void setNopay(String nopay) {
        nopay = StringUtils.rightTrim(nopay);
        this.nopay = nopay;
    }

    public String getNopay() {
        return nopay;
    }

    public void setFlag(String flag) {
        flag = StringUtils.rightTrim(flag);
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
