// Stands in for the policy system (prpall): row of table PrpPitemKind: insured item and kind change of the endorsement.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpPitemKindDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private long itemKindNo;
    private String riskCode = "";
    private String kindCode = "";
    private String kindName = "";
    private String itemCode = "";
    private String itemDetailName = "";
    private long addressNo;
    private String rationType = "";
    private String calculateFlag = "";
    private String flag = "";
    private String currency = "";
    private double amount;
    private double chgAmount;
    private double chgPremium;
    private double chgQuantity;

    public long getItemKindNo() {
        return itemKindNo;
    }

    public void setItemKindNo(long itemKindNo) {
        this.itemKindNo = itemKindNo;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getKindCode() {
        return kindCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDetailName() {
        return itemDetailName;
    }

    public void setItemDetailName(String itemDetailName) {
        this.itemDetailName = itemDetailName;
    }

    public long getAddressNo() {
        return addressNo;
    }

    public void setAddressNo(long addressNo) {
        this.addressNo = addressNo;
    }

    public String getRationType() {
        return rationType;
    }

    public void setRationType(String rationType) {
        this.rationType = rationType;
    }

    public String getCalculateFlag() {
        return calculateFlag;
    }

    public void setCalculateFlag(String calculateFlag) {
        this.calculateFlag = calculateFlag;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getChgAmount() {
        return chgAmount;
    }

    public void setChgAmount(double chgAmount) {
        this.chgAmount = chgAmount;
    }

    public double getChgPremium() {
        return chgPremium;
    }

    public void setChgPremium(double chgPremium) {
        this.chgPremium = chgPremium;
    }

    public double getChgQuantity() {
        return chgQuantity;
    }

    public void setChgQuantity(double chgQuantity) {
        this.chgQuantity = chgQuantity;
    }
}
