// Stands in for the policy system (prpall): item kind handed to the VAT calculator.
package com.sylarix.prpall.vat.dto.domain;

import java.io.Serializable;

public class ItemKindDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String businessNo = "";
    private String riskCode = "";
    private String itemKindNo = "";
    private String kindCode = "";
    private double amount;
    private double premium;

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getItemKindNo() {
        return itemKindNo;
    }

    public void setItemKindNo(String itemKindNo) {
        this.itemKindNo = itemKindNo;
    }

    public String getKindCode() {
        return kindCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPremium() {
        return premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }
}
