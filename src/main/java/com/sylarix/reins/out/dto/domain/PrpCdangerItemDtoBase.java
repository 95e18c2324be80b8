/*
 * Serializable bean for one line of a policy's coverage detail. It holds policy, risk, kind and
 * item codes and names, address data, currency, amount and premium, plus share, pre-tax premium,
 * tax rate and tax amount. The class only stores values: no method derives a premium, share or tax
 * from another field. Most string setters pass input through StringUtils.rightTrim. The tax and
 * share accessors store values as given. Every field starts at "" or 0.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpCdangerItemDtoBase  implements Serializable{
/**
 * The value comes from the class-name hash, so renaming or moving the class changes it and
 * invalidates older serialized forms.
 */
private static final long serialVersionUID = PrpCdangerItemDtoBase.class.getName().hashCode();
    private String policyNo = "";
    private String riskCode = "";
    private int dangerNo = 0;
    private int serialNo = 0;
    private String kindFlag = "";
    private String itemCode = "";
    private String itemDetailName = "";
    private String kindCode = "";
    private String kindName = "";
    private String postCode = "";
    private String addressName = "";
    private String currency = "";
    /**
     * Amount and premium accept any double. There is no rounding or sign check here.
     */
    private double amount = 0;
    private double premium = 0;
    private String calculateFlag = "";
    private String flag = "";
    private double dangerKindShare = 0;//风险险别保费占比
    /**
     * This value is stored independently of premium, vatTaxRate and taxFee. No method here
     * computes one from the others, so whoever sets them must keep them consistent.
     */
    private double noTaxPremium = 0;//不含税保费
    private String taxFlag = "";
    private double vatTaxRate = 0;//承保成本税率
    private double taxFee = 0;//承保成本税额

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }
    public String getPolicyNo() {
        return this.policyNo;
    }
    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }
    public String getRiskCode() {
        return this.riskCode;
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
    public void setKindFlag(String kindFlag) {
        this.kindFlag = StringUtils.rightTrim(kindFlag);
    }
    public String getKindFlag() {
        return this.kindFlag;
    }
    public void setItemCode(String itemCode) {
        this.itemCode = StringUtils.rightTrim(itemCode);
    }
    public String getItemCode() {
        return this.itemCode;
    }
    public void setItemDetailName(String itemDetailName) {
        this.itemDetailName = StringUtils.rightTrim(itemDetailName);
    }
    public String getItemDetailName() {
        return this.itemDetailName;
    }
    public void setKindCode(String kindCode) {
        this.kindCode = StringUtils.rightTrim(kindCode);
    }
    public String getKindCode() {
        return this.kindCode;
    }
    public void setKindName(String kindName) {
        this.kindName = StringUtils.rightTrim(kindName);
    }
    public String getKindName() {
        return this.kindName;
    }
    public void setPostCode(String postCode) {
        this.postCode = StringUtils.rightTrim(postCode);
    }
    public String getPostCode() {
        return this.postCode;
    }
    public void setAddressName(String addressName) {
        this.addressName = StringUtils.rightTrim(addressName);
    }
    public String getAddressName() {
        return this.addressName;
    }
    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }
    public String getCurrency() {
        return this.currency;
    }
    public void setAmount(double amount) {
        this.amount = amount;
    }
    public double getAmount() {
        return this.amount;
    }
    public void setPremium(double premium) {
        this.premium = premium;
    }
    public double getPremium() {
        return this.premium;
    }
    public void setCalculateFlag(String calculateFlag) {
        this.calculateFlag = StringUtils.rightTrim(calculateFlag);
    }
    public String getCalculateFlag() {
        return this.calculateFlag;
    }
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }
    public String getFlag() {
        return this.flag;
    }

    public double getDangerKindShare() {
        return dangerKindShare;
    }
    /**
     * Plain assignment: the share is not normalised or bounded, so callers decide whether it is a
     * fraction or a percentage.
     */
    public void setDangerKindShare(double dangerKindShare) {
        this.dangerKindShare = dangerKindShare;
    }
    public double getNoTaxPremium() {
        return noTaxPremium;
    }
    public void setNoTaxPremium(double noTaxPremium) {
        this.noTaxPremium = noTaxPremium;
    }

    public double getVatTaxRate() {
        return vatTaxRate;
    }
    public void setVatTaxRate(double vatTaxRate) {
        this.vatTaxRate = vatTaxRate;
    }
    public double getTaxFee() {
        return taxFee;
    }
    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public String getTaxFlag() {
        return taxFlag;
    }

    /**
     * Unlike the other string setters, this one skips StringUtils.rightTrim, so the argument is
     * stored exactly as passed, including null.
     */
    public void setTaxFlag(String taxFlag) {
        this.taxFlag = taxFlag;
    }
}
