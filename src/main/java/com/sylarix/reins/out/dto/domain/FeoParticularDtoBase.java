/*
 * Holds one particular record as a serializable bean: identifiers, parties, the insured item,
 * conveyance details, rates and money amounts, each with a getter and a setter. Every String
 * setter passes its argument through StringUtils.rightTrim before storing it, while the double and
 * DateTime setters store the argument unchanged. Fields start from their initializers, so a fresh
 * instance returns empty strings, 0.0 and its own DateTime objects until set. No setter reads or
 * changes another field, so callers may set fields in any order.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FeoParticularDtoBase implements Serializable {
    /**
     * The body is empty, so every default comes from the field initializers below; a String or
     * DateTime field without one would start as null.
     */
    public FeoParticularDtoBase() {
    }

    /**
     * Strings default to "" rather than null, so a getter returns a non-null value until a setter
     * stores whatever rightTrim returns for its argument.
     */
    private String enquiryNo = ""; //分入询价单号码
    private String particularNo = ""; //分项号码
    private String policyNo = ""; //原保单号码
    private String riskCode = ""; //险种
    private String reinsured = ""; //被再保险人
    private String insuredName = ""; //被保险人名称
    /**
     * Each instance builds its own DateTime here, so two new beans never share a start or end date
     * object; the value it holds is whatever the DateTime no-argument constructor gives.
     */
    private DateTime startDate = new DateTime(); //起保日期
    private DateTime endDate = new DateTime(); //终保日期
    private String reinsCode = ""; //分入公司编码
    private String reinsName = ""; //分入公司名称
    private String finalReinsCode = ""; //办单人编码
    private String finalReinsName = ""; //办单人名称
    private String itemAddress = ""; //地址
    private String itemName = ""; //名称
    /**
     * The numeric fields carry no unit or scale in code, and nothing here checks sign or range or
     * whether shareRate, commRate, taxRate and othRate fit together.
     */
    private double baseShare = 0.0; //参考保额
    private double shareRate = 0.0; //分保比例
    private double commRate = 0.0; //佣金比例
    private double taxRate = 0.0; //税率
    private double othRate = 0.0; //其他比例
    private String region = ""; //区域
    private double sumAccumulate = 0.0; //累计责任限额
    private double sumSale = 0.0; //分入公司累计被分出份额
    /**
     * Mileage, make year and the conveyance flag are kept as text, so they go through rightTrim
     * and are never parsed or compared as numbers here.
     */
    private String distance = ""; //里程
    private String conveyName = ""; //运输工具名称
    private String makeYear = ""; //制造年份
    private String conveyFlag = ""; //运输工具是否陆地运系统
    private String currency = ""; //币别
    /**
     * Like the other doubles, these three start at 0.0 and change only through their setters.
     */
    private double amount = 0.0;
    private double rate = 0.0;
    private double premium = 0.0;
    private String remarks = ""; //备注
    private String flag = ""; //标志

    public void setEnquiryNo(String enquiryNo) {
        // This is the pattern for every String setter in the class: the stored value is the
        // rightTrim result, so a getter may return a different string from the one passed in.
        this.enquiryNo = StringUtils.rightTrim(enquiryNo);
    }

    public String getEnquiryNo() {
        return enquiryNo;
    }

    public void setParticularNo(String particularNo) {
        this.particularNo = StringUtils.rightTrim(particularNo);
    }

    public String getParticularNo() {
        return particularNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setReinsured(String reinsured) {
        this.reinsured = StringUtils.rightTrim(reinsured);
    }

    public String getReinsured() {
        return reinsured;
    }


    public void setInsuredName(String insuredName) {
        this.insuredName = StringUtils.rightTrim(insuredName);
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setStartDate(DateTime startDate) {
        // Stores the caller's reference with no copy, null check or trimming, so the caller and
        // this bean hold the same DateTime, and a null is kept and returned by getStartDate.
        this.startDate = startDate;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public void setEndDate(DateTime endDate) {
        // Nothing ties endDate to startDate, so an end before the start is stored as given.
        this.endDate = endDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public void setReinsCode(String reinsCode) {
        this.reinsCode = StringUtils.rightTrim(reinsCode);
    }

    public String getReinsCode() {
        return reinsCode;
    }

    public void setReinsName(String reinsName) {
        this.reinsName = StringUtils.rightTrim(reinsName);
    }

    public String getReinsName() {
        return reinsName;
    }

    public void setFinalReinsCode(String finalReinsCode) {
        this.finalReinsCode = StringUtils.rightTrim(finalReinsCode);
    }

    public String getFinalReinsCode() {
        return finalReinsCode;
    }

    public void setFinalReinsName(String finalReinsName) {
        this.finalReinsName = StringUtils.rightTrim(finalReinsName);
    }

    public String getFinalReinsName() {
        return finalReinsName;
    }

    public void setItemAddress(String itemAddress) {
        this.itemAddress = StringUtils.rightTrim(itemAddress);
    }

    public String getItemAddress() {
        return itemAddress;
    }

    public void setItemName(String itemName) {
        this.itemName = StringUtils.rightTrim(itemName);
    }

    public String getItemName() {
        return itemName;
    }

    public void setBaseShare(double baseShare) {
        this.baseShare = baseShare;
    }

    public double getBaseShare() {
        return baseShare;
    }

    public void setShareRate(double shareRate) {
        this.shareRate = shareRate;
    }

    public double getShareRate() {
        return shareRate;
    }

    public void setCommRate(double commRate) {
        this.commRate = commRate;
    }

    public double getCommRate() {
        return commRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setOthRate(double othRate) {
        this.othRate = othRate;
    }

    public double getOthRate() {
        return othRate;
    }

    public void setRegion(String region) {
        this.region = StringUtils.rightTrim(region);
    }

    public String getRegion() {
        return region;
    }

    public void setSumAccumulate(double sumAccumulate) {
        this.sumAccumulate = sumAccumulate;
    }

    public double getSumAccumulate() {
        return sumAccumulate;
    }

    public void setSumSale(double sumSale) {
        this.sumSale = sumSale;
    }

    public double getSumSale() {
        return sumSale;
    }

    public void setDistance(String distance) {
        this.distance = StringUtils.rightTrim(distance);
    }

    public String getDistance() {
        return distance;
    }

    public void setConveyName(String conveyName) {
        this.conveyName = StringUtils.rightTrim(conveyName);
    }

    public String getConveyName() {
        return conveyName;
    }

    public void setMakeYear(String makeYear) {
        this.makeYear = StringUtils.rightTrim(makeYear);
    }

    public String getMakeYear() {
        return makeYear;
    }

    public void setConveyFlag(String conveyFlag) {
        this.conveyFlag = StringUtils.rightTrim(conveyFlag);
    }

    public String getConveyFlag() {
        return conveyFlag;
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

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getRate() {
        return rate;
    }

    public void setPremium(double premium) {
        // premium is not derived from amount and rate: with amount 1000 and rate 0.05 set,
        // getPremium still returns 0.0 until setPremium is called.
        this.premium = premium;
    }

    public double getPremium() {
        return premium;
    }

    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    public String getRemarks() {
        return remarks;
    }

    public void setFlag(String flag) {
        // flag is free text here; no setter or getter gives its values any meaning.
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return flag;
    }


}
