/*
 * Carries one company's reinsurance figures as a plain serializable bean: codes and names, premium
 * and loss amounts with their rates, settlement payee, VAT data, and a list of per-risk VAT detail
 * entries. Nothing is computed here. Every setter stores its argument and every getter returns the
 * stored field, so any link between an amount and its rate is kept by the callers that fill the
 * object. Fields start as empty strings, zero, a fresh DateTime and an empty list, so a new
 * instance returns no null until a setter passes one in.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p/>
 * Title: ComInforDto
 * </p>
 */
public class ComInforDto implements Serializable {
    /**
     * Does no work, because every field already gets its default from its own initializer.
     */
    public ComInforDto() {
    }

    /**
     * Field names are lower case while the accessors are camel case, so bean tools see the
     * property as comCode, not comcode. The same holds for comType, businessFlag, belongType,
     * premiumRate, lossRate, osLoss and payCode.
     */
    private String comcode = ""; //公司编码
    private String comName = ""; //公司中文名称
    private String comtype = ""; //公司类型
    private String businessflag = ""; //业务区分
    private String belongtype = ""; //归属类型
    private String currency = ""; //币种
    /**
     * Amounts and rates are plain doubles with no rounding or range check, so a rate is stored in
     * whatever scale the caller uses.
     */
    private double premium = 0d; //保费
    private double premiumrate = 0d; //保费分出率
    private double loss = 0d; //赔款
    private double lossrate = 0d; //赔款分出率
    private double osloss = 0d; //未决赔款
    private String treatyNo = ""; //合同号
    private double cashLoss = 0d; //已决赔款
    private String paycode = ""; //结算指定单位编码
    private String payName = ""; //结算指定单位名称
    /**
     * Starts as a new DateTime rather than null, so an untouched object can still be read, though
     * setAccPayDate may store null.
     */
    private DateTime accPayDate = new DateTime(); //应付日期
    private double floatCommission = 0d; //浮动佣金
    private String businessType1 = ""; //业务性质
    private String riskCode = ""; //险种编码
    /**
     * taxFlag, taxFee and vatTaxRate are set separately, and taxFee is never derived from the rate
     * or from any amount here.
     */
    private String taxFlag = ""; //是否计提增值税
    private double taxFee = 0d; //增值税金额
    private double vatTaxRate = 0d; //增值税率
    // 业务来源信息
    private double premiumBusi = 0d; //保费
    private double premiumBusiRate = 0d; //结算分入率
    // 业务来源信息与险类、险种关联
    private ArrayList comInforVatTaxDtoList = new ArrayList(); //险种增值税明细信息

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setComCode(String comcode) {
        this.comcode = comcode;
    }

    public String getComCode() {
        return this.comcode;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComName() {
        return this.comName;
    }

    public void setComType(String comtype) {
        this.comtype = comtype;
    }

    public String getComType() {
        return this.comtype;
    }

    public void setBusinessFlag(String businessflag) {
        this.businessflag = businessflag;
    }

    public String getBusinessFlag() {
        return this.businessflag;
    }

    public void setBelongType(String belongtype) {
        this.belongtype = belongtype;
    }

    public String getBelongType() {
        return this.belongtype;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getPremium() {
        return this.premium;
    }

    public void setPremiumRate(double premiumrate) {
        this.premiumrate = premiumrate;
    }

    public double getPremiumRate() {
        return this.premiumrate;
    }

    public void setLoss(double loss) {
        this.loss = loss;
    }

    public double getLoss() {
        return this.loss;
    }

    public void setLossRate(double lossrate) {
        this.lossrate = lossrate;
    }

    public double getLossRate() {
        return this.lossrate;
    }

    public void setOsLoss(double osloss) {
        this.osloss = osloss;
    }

    public double getOsLoss() {
        return this.osloss;
    }

    public void setTreatyNo(String treatyNo) {
        this.treatyNo = treatyNo;
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    public void setCashLoss(double cashLoss) {
        this.cashLoss = cashLoss;
    }

    public double getCashLoss() {
        return this.cashLoss;
    }

    public void setPayCode(String paycode) {
        this.paycode = paycode;
    }

    public String getPayCode() {
        return this.paycode;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayName() {
        return this.payName;
    }

    public void setAccPayDate(DateTime accPayDate) {
        this.accPayDate = accPayDate;
    }

    public DateTime getAccPayDate() {
        return this.accPayDate;
    }

    public double getFloatCommission() {
        return floatCommission;
    }

    public void setFloatCommission(double floatCommission) {
        this.floatCommission = floatCommission;
    }

    public String getBusinessType1() {
        return businessType1;
    }

    public void setBusinessType1(String businessType1) {
        this.businessType1 = businessType1;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getTaxFlag() {
        return taxFlag;
    }

    public void setTaxFlag(String taxFlag) {
        this.taxFlag = taxFlag;
    }

    public double getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public double getVatTaxRate() {
        return vatTaxRate;
    }

    public void setVatTaxRate(double vatTaxRate) {
        this.vatTaxRate = vatTaxRate;
    }

    public ArrayList getComInforVatTaxDtoList() {
        return comInforVatTaxDtoList;
    }

    public void setComInforVatTaxDtoList(ArrayList comInforVatTaxDtoList) {
        this.comInforVatTaxDtoList = comInforVatTaxDtoList;
    }

    public double getPremiumBusi() {
        return premiumBusi;
    }

    public void setPremiumBusi(double premiumBusi) {
        this.premiumBusi = premiumBusi;
    }

    public double getPremiumBusiRate() {
        return premiumBusiRate;
    }

    /**
     * Stored independently of premiumRate and premiumBusi, so setting one never changes the
     * others.
     */
    public void setPremiumBusiRate(double premiumBusiRate) {
        this.premiumBusiRate = premiumBusiRate;
    }
}
