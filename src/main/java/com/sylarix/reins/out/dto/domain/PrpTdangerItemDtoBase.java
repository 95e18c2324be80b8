/*
 * Carries one item row of a danger record, with proposalNo, dangerNo and serialNo, item and kind
 * codes, location, currency, amounts and tax figures. It is a passive bean: each setter writes one
 * field and each getter returns it, with no validation or cross-field calculation. String setters
 * from proposalNo through flag pass input through StringUtils.rightTrim, while the later taxFlag
 * setter stores its argument as given. Numeric fields start at 0 and strings start empty.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpTdangerItemDtoBase implements Serializable {
	/**
	 * Each class in this hierarchy computes its identifier from its own name, so the subclass and
	 * this base are versioned separately in a serialized stream.
	 */
	private static final long serialVersionUID = PrpTdangerItemDtoBase.class.getName().hashCode();

    private String proposalNo = "";
    public void setProposalNo(String proposalNo){
        this.proposalNo=StringUtils.rightTrim(proposalNo);
    }
    
    public String getProposalNo(){
        return proposalNo;
    }    

    /**
     * Not derived from proposalNo or any other field. Callers must set it themselves, otherwise it
     * stays an empty string.
     */
    private String riskCode = "";
    public void setRiskCode(String riskCode){
        this.riskCode=StringUtils.rightTrim(riskCode);
    }
    
    public String getRiskCode(){
        return riskCode;
    }    

    private int dangerNo = 0;
    public void setDangerNo(int dangerNo){
        this.dangerNo=dangerNo;
    }
    
    public int getDangerNo(){
        return dangerNo;
    }    

    private int serialNo = 0;
    public void setSerialNo(int serialNo){
        this.serialNo=serialNo;
    }
    
    public int getSerialNo(){
        return serialNo;
    }    

    private String kindFlag = "";
    public void setKindFlag(String kindFlag){
        this.kindFlag=StringUtils.rightTrim(kindFlag);
    }
    
    public String getKindFlag(){
        return kindFlag;
    }    

    private String itemCode = "";
    public void setItemCode(String itemCode){
        this.itemCode=StringUtils.rightTrim(itemCode);
    }
    
    public String getItemCode(){
        return itemCode;
    }    

    private String itemDetailName = "";
    public void setItemDetailName(String itemDetailName){
        this.itemDetailName=StringUtils.rightTrim(itemDetailName);
    }
    
    public String getItemDetailName(){
        return itemDetailName;
    }    

    private String kindCode = "";
    public void setKindCode(String kindCode){
        this.kindCode=StringUtils.rightTrim(kindCode);
    }
    
    public String getKindCode(){
        return kindCode;
    }    

    private String kindName = "";
    public void setKindName(String kindName){
        this.kindName=StringUtils.rightTrim(kindName);
    }
    
    public String getKindName(){
        return kindName;
    }    

    private String postCode = "";
    public void setPostCode(String postCode){
        this.postCode=StringUtils.rightTrim(postCode);
    }
    
    public String getPostCode(){
        return postCode;
    }    

    private String addressName = "";
    public void setAddressName(String addressName){
        this.addressName=StringUtils.rightTrim(addressName);
    }
    
    public String getAddressName(){
        return addressName;
    }    

    private String currency = "";
    public void setCurrency(String currency){
        this.currency=StringUtils.rightTrim(currency);
    }
    
    public String getCurrency(){
        return currency;
    }    

    /**
     * amount and premium are independent doubles: setting one never changes the other, and neither
     * is checked for sign.
     */
    private double amount = 0.0;
    public void setAmount(double amount){
        this.amount=amount;
    }
    
    public double getAmount(){
        return amount;
    }    

    private double premium = 0.0;
    public void setPremium(double premium){
        this.premium=premium;
    }
    
    public double getPremium(){
        return premium;
    }    

    private String calculateFlag = "";
    public void setCalculateFlag(String calculateFlag){
        this.calculateFlag=StringUtils.rightTrim(calculateFlag);
    }
    
    public String getCalculateFlag(){
        return calculateFlag;
    }    

    private String flag = "";
    public void setFlag(String flag){
        this.flag=StringUtils.rightTrim(flag);
    }
    
    public String getFlag(){
        return flag;
    }    

    /**
     * Stored as given with no bound, so a share of 0.25 and one of 25 are both accepted unchanged;
     * the code does not fix the scale.
     */
    private double dangerKindShare = 0.0d;
    
    public double getDangerKindShare() {
		return dangerKindShare;
	}

	public void setDangerKindShare(double dangerKindShare) {
		this.dangerKindShare = dangerKindShare;
	}

	/**
	 * noTaxPremium, vatTaxRate and taxFee are held separately from premium, and nothing here
	 * computes one from the others. A caller that changes premium must update these itself if they
	 * are to stay consistent.
	 */
	private double noTaxPremium = 0.0d;
    
    private String taxFlag = "";
    
    private double vatTaxRate = 0.0d;
    
    private double taxFee = 0.0d;

	public double getNoTaxPremium() {
		return noTaxPremium;
	}

	public void setNoTaxPremium(double noTaxPremium) {
		this.noTaxPremium = noTaxPremium;
	}

	public String getTaxFlag() {
		return taxFlag;
	}

	/**
	 * Skips StringUtils.rightTrim and assigns directly, so whatever is passed, null included, is
	 * exactly what getTaxFlag returns.
	 */
	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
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


}
