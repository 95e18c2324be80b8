/*
 * Holds one policy-level reinsurance item as a serializable bean: two account numbers, an item
 * number, code, name and rate, two currency/value pairs and three flags. There is no logic beyond
 * getters and setters. Every string setter except setPolicyType passes its input through
 * StringUtils.rightTrim before storing it. Numeric setters store the value as given. Every field
 * starts at an empty string or zero, so an untouched instance returns no nulls.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: 保单级再保条目信息</p>
 */

public class FzReinsItemDtoBase  implements Serializable{
/**
 * The version stamp is fixed at 1L rather than derived from the class name as in the sibling DTOs,
 * so renaming or moving this class does not by itself change it.
 */
private static final long serialVersionUID = 1L;
    /**
     * With defaults of "" and 0, a field that was never set cannot be told apart from one
     * explicitly set to empty or zero.
     */
    private String reinsAccNo = "";
    private String payAccNo = "";
    private int itemNo = 0;
    private String itemCode = "";
    private String itemName = "";
    private double itemRate = 0;
    /**
     * The two currency/value pairs are stored independently. No setter converts itemValue1 into
     * itemValue or updates one pair from the other.
     */
    private String currency1 = "";
    private double itemValue1 = 0;
    private String currency = "";
    private double itemValue = 0;
    private String itemFlag = "";
    private String flag = "";
    private String policyType="";

    public void setReinsAccNo(String reinsAccNo) {
        this.reinsAccNo = StringUtils.rightTrim(reinsAccNo);
    }
    public String getReinsAccNo() {
        return this.reinsAccNo;
    }
    public void setPayAccNo(String payAccNo) {
        this.payAccNo = StringUtils.rightTrim(payAccNo);
    }
    public String getPayAccNo() {
        return this.payAccNo;
    }
    public void setItemNo(int itemNo) {
        this.itemNo = itemNo;
    }
    public int getItemNo() {
        return this.itemNo;
    }
    public void setItemCode(String itemCode) {
        this.itemCode = StringUtils.rightTrim(itemCode);
    }
    public String getItemCode() {
        return this.itemCode;
    }
    public void setItemName(String itemName) {
        this.itemName = StringUtils.rightTrim(itemName);
    }
    public String getItemName() {
        return this.itemName;
    }
    public void setItemRate(double itemRate) {
        this.itemRate = itemRate;
    }
    public double getItemRate() {
        return this.itemRate;
    }
    public void setCurrency1(String currency1) {
        this.currency1 = StringUtils.rightTrim(currency1);
    }
    public String getCurrency1() {
        return this.currency1;
    }
    public void setItemValue1(double itemValue1) {
        this.itemValue1 = itemValue1;
    }
    public double getItemValue1() {
        return this.itemValue1;
    }
    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }
    public String getCurrency() {
        return this.currency;
    }
    public void setItemValue(double itemValue) {
        this.itemValue = itemValue;
    }
    public double getItemValue() {
        return this.itemValue;
    }
    public void setItemFlag(String itemFlag) {
        this.itemFlag = StringUtils.rightTrim(itemFlag);
    }
    public String getItemFlag() {
        return this.itemFlag;
    }
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }
    public String getFlag() {
        return this.flag;
    }
    public String getPolicyType() {
        return policyType;
    }
    /**
     * Unlike the other string setters, this one stores the argument as given without rightTrim, so
     * trailing characters are kept and a null argument is stored as null.
     */
    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }
}
