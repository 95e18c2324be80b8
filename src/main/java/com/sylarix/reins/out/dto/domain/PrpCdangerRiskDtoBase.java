/*
 * Serializable bean for one risk attribute row: policy number, two integer numbers, risk class and
 * business codes with their descriptions, an item code, name and integer value, and a flag. Every
 * string setter passes input through StringUtils.rightTrim. The integer setters assign directly.
 * No field is derived from another.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpCdangerRiskDtoBase  implements Serializable{
/**
 * The value comes from the class-name hash, so a rename or package move changes it.
 */
private static final long serialVersionUID = PrpCdangerRiskDtoBase.class.getName().hashCode();
    private String policyNo = "";
    private int dangerNo = 0;
    private int serialNo = 0;
    /**
     * Codes and descriptions are stored separately. Nothing here looks up riskClassDesc or
     * businessDesc from their codes, so both must be set.
     */
    private String riskClass = "";
    private String riskClassDesc = "";
    private String business = "";
    private String businessDesc = "";
    private String itemCode = "";
    private String itemName = "";
    /**
     * itemValue is an int here, unlike the double itemValue in FzReinsItemDtoBase. A fractional
     * value must be converted before setItemValue, and the cast drops the fraction, so 12.7
     * becomes 12.
     */
    private int itemValue = 0;
    private String flag = "";

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }
    public String getPolicyNo() {
        return this.policyNo;
    }
    public void setDangerNo(int dangerNo) {
        this.dangerNo = dangerNo;
    }
    public int getDangerNo() {
        return this.dangerNo;
    }
    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }
    public int getSerialNo() {
        return this.serialNo;
    }
    public void setRiskClass(String riskClass) {
        this.riskClass = StringUtils.rightTrim(riskClass);
    }
    public String getRiskClass() {
        return this.riskClass;
    }
    public void setRiskClassDesc(String riskClassDesc) {
        this.riskClassDesc = StringUtils.rightTrim(riskClassDesc);
    }
    public String getRiskClassDesc() {
        return this.riskClassDesc;
    }
    public void setBusiness(String business) {
        this.business = StringUtils.rightTrim(business);
    }
    public String getBusiness() {
        return this.business;
    }
    public void setBusinessDesc(String businessDesc) {
        this.businessDesc = StringUtils.rightTrim(businessDesc);
    }
    public String getBusinessDesc() {
        return this.businessDesc;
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
    public void setItemValue(int itemValue) {
        this.itemValue = itemValue;
    }
    public int getItemValue() {
        return this.itemValue;
    }
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }
    public String getFlag() {
        return this.flag;
    }

}
