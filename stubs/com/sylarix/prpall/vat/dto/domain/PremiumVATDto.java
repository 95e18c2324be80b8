// Stands in for the policy system (prpall): premium handed to and returned by the VAT calculator.
package com.sylarix.prpall.vat.dto.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class PremiumVATDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String formula = "";
    private String vatFeeType = "";
    private String businessType = "";
    private String businessNo = "";
    private String comcode = "";
    private String riskCode = "";
    private String currency = "";
    private double sumPremium;
    private ArrayList<ItemKindDto> itemKindList = new ArrayList<ItemKindDto>();
    private double sumNoTaxPremium;
    private double sumTaxFee;

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getVatFeeType() {
        return vatFeeType;
    }

    public void setVatFeeType(String vatFeeType) {
        this.vatFeeType = vatFeeType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getComcode() {
        return comcode;
    }

    public void setComcode(String comcode) {
        this.comcode = comcode;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getSumPremium() {
        return sumPremium;
    }

    public void setSumPremium(double sumPremium) {
        this.sumPremium = sumPremium;
    }

    public ArrayList<ItemKindDto> getItemKindList() {
        return itemKindList;
    }

    public void setItemKindList(ArrayList<ItemKindDto> itemKindList) {
        this.itemKindList = itemKindList;
    }

    public double getSumNoTaxPremium() {
        return sumNoTaxPremium;
    }

    public void setSumNoTaxPremium(double sumNoTaxPremium) {
        this.sumNoTaxPremium = sumNoTaxPremium;
    }

    public double getSumTaxFee() {
        return sumTaxFee;
    }

    public void setSumTaxFee(double sumTaxFee) {
        this.sumTaxFee = sumTaxFee;
    }
}
