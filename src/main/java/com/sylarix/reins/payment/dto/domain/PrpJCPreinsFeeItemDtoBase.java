/*
 * Holds one fee item as a Serializable bean. It carries the accNo, payAccNo and payNo identifiers
 * also found on PrpJCPreinsFeeDtoBase, plus item number, code, name, rate, value, currency,
 * exchange rate, converted amount, period and classification codes. String fields start as "" and
 * numbers as 0, so nothing reads as null unless a setter is given null. Every String setter stores
 * StringUtils.rightTrim's result rather than the raw argument, while numeric setters store values
 * as given. Nothing in either class ties an item to its parent record, so the caller must keep the
 * shared identifiers equal.
 */
package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpJCPreinsFeeItemDtoBase implements Serializable {
    /**
     * Set explicitly, so serialization does not depend on a computed version id.
     */
    private static final long serialVersionUID = 1L;
	private String accNo = "";
    private String payAccNo = "";
    private int payNo = 0;
    /**
     * Defaults to 0; no uniqueness or ordering of item numbers is enforced here.
     */
    private int itemNo = 0;
    private String itemCode = "";
    private String itemName = "";
    /**
     * itemRate and itemValue are independent: setting the rate never computes the value.
     */
    private double itemRate = 0.0;
    private String currency1 = "";
    private double itemValue = 0.0;
    private String itemFlag = "";
    private double exchangeRate = 0.0;
    /**
     * Not derived from itemValue and exchangeRate; callers set it themselves.
     */
    private double planFeeCNY = 0.0;
    private String yearMonth = "";
    private String riskCode = "";
    /**
     * Like the other classification codes, ftType, businessType1 and policyType accept any string
     * after rightTrim.
     */
    private String ftType = "";
    private String businessType1 = "";
    private String policyType = "";
    
    /**
     * The field initializers supply every default right after this super() call.
     */
    public PrpJCPreinsFeeItemDtoBase() {
        super();
    }

    /**
     * 设置计划号 
     */
    public void setAccNo(String accNo) {
        // Stores StringUtils.rightTrim's result, so getAccNo can differ from the argument passed.
        this.accNo = StringUtils.rightTrim(accNo);
    }

    /**
     * 获取计划号 
     */
    public String getAccNo() {
        return accNo;
    }

    /**
     * 设置转出对象 
     */
    public void setPayAccNo(String payAccNo) {
        this.payAccNo = StringUtils.rightTrim(payAccNo);
    }

    /**
     * 获取转出对象 
     */
    public String getPayAccNo() {
        return payAccNo;
    }

    /**
     * 设置累计次数 
     */
    public void setPayNo(int payNo) {
        this.payNo = payNo;
    }

    /**
     * 获取累计次数 
     */
    public int getPayNo() {
        return payNo;
    }

    /**
     * 设置费用项序号 
     */
    public void setItemNo(int itemNo) {
        // Any int is accepted, including negatives and numbers repeated across items.
        this.itemNo = itemNo;
    }

    /**
     * 获取费用项序号 
     */
    public int getItemNo() {
        return itemNo;
    }

    /**
     * 设置费用项代码 
     */
    public void setItemCode(String itemCode) {
        this.itemCode = StringUtils.rightTrim(itemCode);
    }

    /**
     * 获取费用项代码 
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * 设置费用项名称 
     */
    public void setItemName(String itemName) {
        this.itemName = StringUtils.rightTrim(itemName);
    }

    /**
     * 获取费用项名称 
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * 设置费用项比率 
     */
    public void setItemRate(double itemRate) {
        // Any double is stored, including negative values.
        this.itemRate = itemRate;
    }

    /**
     * 获取费用项比率 
     */
    public double getItemRate() {
        return itemRate;
    }

    /**
     * 设置币种 
     */
    public void setCurrency1(String currency1) {
        this.currency1 = StringUtils.rightTrim(currency1);
    }

    /**
     * 获取币种 
     */
    public String getCurrency1() {
        return currency1;
    }

    /**
     * 设置费用项金额 
     */
    public void setItemValue(double itemValue) {
        this.itemValue = itemValue;
    }

    /**
     * 获取费用项金额 
     */
    public double getItemValue() {
        return itemValue;
    }

    /**
     * 设置费用项标志 
     */
    public void setItemFlag(String itemFlag) {
        this.itemFlag = StringUtils.rightTrim(itemFlag);
    }

    /**
     * 获取费用项标志 
     */
    public String getItemFlag() {
        return itemFlag;
    }

    /**
     * 设置汇率 
     */
    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * 获取汇率 
     */
    public double getExchangeRate() {
        return exchangeRate;
    }

    /**
     * 设置折人民币 
     */
    public void setPlanFeeCNY(double planFeeCNY) {
        this.planFeeCNY = planFeeCNY;
    }

    /**
     * 获取折人民币 
     */
    public double getPlanFeeCNY() {
        return planFeeCNY;
    }

    /**
     * 设置帐期 
     */
    public void setYearMonth(String yearMonth) {
        // Only passed through rightTrim; its format is not checked.
        this.yearMonth = StringUtils.rightTrim(yearMonth);
    }

    /**
     * 获取帐期 
     */
    public String getYearMonth() {
        return yearMonth;
    }

    /**
     * 设置险种 
     */
    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    /**
     * 获取险种 
     */
    public String getRiskCode() {
        return riskCode;
    }

    /**
     * 设置FT种类 
     */
    public void setFtType(String ftType) {
        this.ftType = StringUtils.rightTrim(ftType);
    }

    /**
     * 获取FT种类 
     */
    public String getFtType() {
        return ftType;
    }

    /**
     * 设置分保业务类型 
     */
    public void setBusinessType1(String businessType1) {
        this.businessType1 = StringUtils.rightTrim(businessType1);
    }

    /**
     * 获取分保业务类型 
     */
    public String getBusinessType1() {
        return businessType1;
    }

    /**
     * 设置保单类型 
     */
    public void setPolicyType(String policyType) {
        this.policyType = StringUtils.rightTrim(policyType);
    }

    /**
     * 获取保单类型 
     */
    public String getPolicyType() {
        return policyType;
    }

    
}
