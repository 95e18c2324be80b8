// Stands in for the policy system (prpall): row of table PrpTitemKind: insured item and kind of the proposal.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpTitemKindDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private long itemKindNo;
    private String itemCode = "";
    private String rationType = "";
    private long addressNo;
    private String kindCode = "";
    private String kindName = "";
    private String itemDetailName = "";
    private String modeName = "";
    private String calculateFlag = "";
    private String currency = "";
    private double amount;
    private double rate;
    private double premium;
    private double quantity;
    private double deductible;
    private double deductibleRate;

    public long getItemKindNo() {
        return itemKindNo;
    }

    public void setItemKindNo(long itemKindNo) {
        this.itemKindNo = itemKindNo;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getRationType() {
        return rationType;
    }

    public void setRationType(String rationType) {
        this.rationType = rationType;
    }

    public long getAddressNo() {
        return addressNo;
    }

    public void setAddressNo(long addressNo) {
        this.addressNo = addressNo;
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

    public String getItemDetailName() {
        return itemDetailName;
    }

    public void setItemDetailName(String itemDetailName) {
        this.itemDetailName = itemDetailName;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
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

    public double getDeductible() {
        return deductible;
    }

    public void setDeductible(double deductible) {
        this.deductible = deductible;
    }

    public double getDeductibleRate() {
        return deductibleRate;
    }

    public void setDeductibleRate(double deductibleRate) {
        this.deductibleRate = deductibleRate;
    }
}
