/*
 * Holds one reinsurance recovery line, tying a recovery number to the claim, payment, policy and
 * reinsurance policy numbers, plus its method, item, currency and amount. Every String setter
 * stores the result of StringUtils.rightTrim on its argument. setPayValue stores its number
 * unchanged. Getters return fields directly.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: 再保摊回数据接口</p>
 */
public class FloReitemDtoBase implements Serializable {

    /**
     * Derived from the String.hashCode of the fully qualified class name, so it stays the same
     * across builds while the class keeps its name and package. Renaming or moving the class
     * changes it, and streams serialized before the change can no longer be read.
     */
    private static final long serialVersionUID = FloReitemDtoBase.class
            .getName().hashCode();

    public FloReitemDtoBase() {
    }

    /** 再保赔款单号*/
    private String repayNo = "";

    /** 报案号*/
    private String claimNo = "";

    /** 赔款单号*/
    private String payNo = "";

    /** 保单号*/
    private String policyNo = "";

    /** 再保分单号*/
    private String repolicyNo = "";

    /** 险种代码*/
    private String riskCode = "";

    /** 摊回方式*/
    private String payType = "";

    /** 摊回项目*/
    private String itemCode = "";

    /** 摊回项目名称*/
    private String itemName = "";

    /** 币别*/
    private String currency = "";

    /** 摊回金额*/
    private double payValue = 0.0d;

    /** 备注*/
    private String remarks = "";

    /** 再保数据来源*/
    private String flag = "";

    /**
     * Every String setter in this class trims through StringUtils.rightTrim, so lookups by these
     * numbers should use trimmed keys.
     */
    public void setRepayNo(String repayNo) {
        this.repayNo = StringUtils.rightTrim(repayNo);
    }

    public String getRepayNo() {
        return repayNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = StringUtils.rightTrim(claimNo);
    }

    public String getClaimNo() {
        return claimNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = StringUtils.rightTrim(payNo);
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setRepolicyNo(String repolicyNo) {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    public String getRepolicyNo() {
        return repolicyNo;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setPayType(String payType) {
        this.payType = StringUtils.rightTrim(payType);
    }

    public String getPayType() {
        return payType;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = StringUtils.rightTrim(itemCode);
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = StringUtils.rightTrim(itemName);
    }

    public String getItemName() {
        return itemName;
    }

    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The recovery amount accepts any double, including negative values, with no currency
     * rounding.
     */
    public void setPayValue(double payValue) {
        this.payValue = payValue;
    }

    public double getPayValue() {
        return payValue;
    }

    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * The flag is any trimmed string; nothing here limits its values.
     */
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return flag;
    }
}
