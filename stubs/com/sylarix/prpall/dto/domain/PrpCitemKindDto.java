// Stands in for the policy system (prpall): row of table PrpCitemKind: insured item and kind of the policy.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpCitemKindDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private int itemKindNo;
    private String riskCode = "";
    private String kindCode = "";
    private String kindName = "";
    private String itemCode = "";
    private String itemDetailName = "";
    private int addressNo;
    private String calculateFlag = "";
    private String currency = "";
    private double amount;
    private double rate;
    private double premium;
    private double quantity;

    public int getItemKindNo() {
        return itemKindNo;
    }

    public void setItemKindNo(int itemKindNo) {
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

    public int getAddressNo() {
        return addressNo;
    }

    public void setAddressNo(int addressNo) {
        this.addressNo = addressNo;
    }

    public String getCalculateFlag() {
        return calculateFlag;
    }

    public void setCalculateFlag(String calculateFlag) {
        this.calculateFlag = calculateFlag;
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

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getPremium() {
        return premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }
}
