/*
 * Holds one risk unit of a danger record: proposalNo, riskCode and dangerNo, code and description
 * pairs, sums, retention and special values, a set of flags, and tax totals. It is a passive
 * serializable bean in which no method reads any field but its own, so setters may be called in
 * any order and nothing is validated or derived. Most String setters pass input through
 * StringUtils.rightTrim. ZHflag and dumriskcode use Str.rightTrim on both write and read, and
 * unitDangerFlag and retentionRateFlag store input as given. Numbers default to 0 and strings to
 * empty.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;
import com.sylarix.utility.string.Str;

import java.io.Serializable;

/**
 *  PrpTdangerUnitDto数据传输对象
 */
public class PrpTdangerUnitDtoBase implements Serializable {
	private static final long serialVersionUID = PrpTdangerUnitDtoBase.class.getName().hashCode();

    private String proposalNo = "";
    public void setProposalNo(String proposalNo){
        this.proposalNo=StringUtils.rightTrim(proposalNo);
    }
    
    public String getProposalNo(){
        return proposalNo;
    }    

    private String riskCode = "";
    public void setRiskCode(String riskCode){
        this.riskCode=StringUtils.rightTrim(riskCode);
    }
    
    public String getRiskCode(){
        return riskCode;
    }    

    /**
     * Starts at 0 with no check, so an unset dangerNo and an explicit 0 look the same to any
     * reader.
     */
    private int dangerNo = 0;
    public void setDangerNo(int dangerNo){
        this.dangerNo=dangerNo;
    }
    
    public int getDangerNo(){
        return dangerNo;
    }    

    private String dangerDesc = "";
    public void setDangerDesc(String dangerDesc){
        this.dangerDesc=StringUtils.rightTrim(dangerDesc);
    }
    
    public String getDangerDesc(){
        return dangerDesc;
    }    

    private String addressName = "";
    public void setAddressName(String addressName){
        this.addressName=StringUtils.rightTrim(addressName);
    }
    
    public String getAddressName(){
        return addressName;
    }    

    /**
     * Each code field here (riskLevel, riskClass, business, itemKind) has a separate description
     * field that is never filled from the code, so callers must set both.
     */
    private String riskLevel = "";
    public void setRiskLevel(String riskLevel){
        this.riskLevel=StringUtils.rightTrim(riskLevel);
    }
    
    public String getRiskLevel(){
        return riskLevel;
    }    

    private String riskLevelDesc = "";
    public void setRiskLevelDesc(String riskLevelDesc){
        this.riskLevelDesc=StringUtils.rightTrim(riskLevelDesc);
    }
    
    public String getRiskLevelDesc(){
        return riskLevelDesc;
    }    

    private String riskClass = "";
    public void setRiskClass(String riskClass){
        this.riskClass=StringUtils.rightTrim(riskClass);
    }
    
    public String getRiskClass(){
        return riskClass;
    }    

    private String riskClassDesc = "";
    public void setRiskClassDesc(String riskClassDesc){
        this.riskClassDesc=StringUtils.rightTrim(riskClassDesc);
    }
    
    public String getRiskClassDesc(){
        return riskClassDesc;
    }    

    private String business = "";
    public void setBusiness(String business){
        this.business=StringUtils.rightTrim(business);
    }
    
    public String getBusiness(){
        return business;
    }    

    private String businessDesc = "";
    public void setBusinessDesc(String businessDesc){
        this.businessDesc=StringUtils.rightTrim(businessDesc);
    }
    
    public String getBusinessDesc(){
        return businessDesc;
    }    

    private String itemKind = "";
    public void setItemKind(String itemKind){
        this.itemKind=StringUtils.rightTrim(itemKind);
    }
    
    public String getItemKind(){
        return itemKind;
    }    

    private String itemKindDesc = "";
    public void setItemKindDesc(String itemKindDesc){
        this.itemKindDesc=StringUtils.rightTrim(itemKindDesc);
    }
    
    public String getItemKindDesc(){
        return itemKindDesc;
    }    

    private String currency = "";
    public void setCurrency(String currency){
        this.currency=StringUtils.rightTrim(currency);
    }
    
    public String getCurrency(){
        return currency;
    }    

    /**
     * Monetary values are plain doubles, so sums a caller builds from them carry binary rounding:
     * adding 0.1 and 0.2 yields 0.30000000000000004, not 0.3.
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

    private double disFee = 0.0;
    public void setDisFee(double disFee){
        this.disFee=disFee;
    }
    
    public double getDisFee(){
        return disFee;
    }    

    /**
     * Stored without a range check. Whether callers pass a fraction such as 0.4 or a percentage
     * such as 40, the value is kept as given and no method rescales it.
     */
    private double dangerShare = 0.0;
    public void setDangerShare(double dangerShare){
        this.dangerShare=dangerShare;
    }
    
    public double getDangerShare(){
        return dangerShare;
    }    

    /**
     * retCurrency and retentionValue are separate fields, and no method here converts
     * retentionValue between retCurrency and currency.
     */
    private String retCurrency = "";
    public void setRetCurrency(String retCurrency){
        this.retCurrency=StringUtils.rightTrim(retCurrency);
    }
    
    public String getRetCurrency(){
        return retCurrency;
    }    

    private double retentionValue = 0.0;
    public void setRetentionValue(double retentionValue){
        this.retentionValue=retentionValue;
    }
    
    public double getRetentionValue(){
        return retentionValue;
    }    

    /**
     * speCurrency, speRate and speValue are stored independently, and speValue is not computed
     * from speRate and amount. For amount 1000 and speRate 0.3, speValue still holds whatever was
     * last set, not 300.
     */
    private String speCurrency = "";
    public void setSpeCurrency(String speCurrency){
        this.speCurrency=StringUtils.rightTrim(speCurrency);
    }
    
    public String getSpeCurrency(){
        return speCurrency;
    }    

    private double speRate = 0.0;
    public void setSpeRate(double speRate){
        this.speRate=speRate;
    }
    
    public double getSpeRate(){
        return speRate;
    }    

    private String groupFlag = "";
    public void setGroupFlag(String groupFlag){
        this.groupFlag=StringUtils.rightTrim(groupFlag);
    }
    
    public String getGroupFlag(){
        return groupFlag;
    }    

    private double speValue = 0.0;
    public void setSpeValue(double speValue){
        this.speValue=speValue;
    }
    
    public double getSpeValue(){
        return speValue;
    }    

    /**
     * Any int is accepted, negatives included; the field only changes through the setter.
     */
    private int endorseTimes = 0;
    public void setEndorseTimes(int endorseTimes){
        this.endorseTimes=endorseTimes;
    }
    
    public int getEndorseTimes(){
        return endorseTimes;
    }    

    private String reMarks = "";
    public void setReMarks(String reMarks){
        this.reMarks=StringUtils.rightTrim(reMarks);
    }
    
    public String getReMarks(){
        return reMarks;
    }    

    private String flag = "";
    public void setFlag(String flag){
        this.flag=StringUtils.rightTrim(flag);
    }
    
    public String getFlag(){
        return flag;
    }    

    private String coinsFlag = "";
    public void setCoinsFlag(String coinsFlag){
        this.coinsFlag=StringUtils.rightTrim(coinsFlag);
    }
    
    public String getCoinsFlag(){
        return coinsFlag;
    }    

    private String shareHolderFlag = "";
    public void setShareHolderFlag(String shareHolderFlag){
        this.shareHolderFlag=StringUtils.rightTrim(shareHolderFlag);
    }
    
    public String getShareHolderFlag(){
        return shareHolderFlag;
    }    

    private String businessFlag = "";
    public void setBusinessFlag(String businessFlag){
        this.businessFlag=StringUtils.rightTrim(businessFlag);
    }
    
    public String getBusinessFlag(){
        return businessFlag;
    }    

    /**
     * The field name starts with two capitals, so JavaBeans introspection of getZHflag and
     * setZHflag reports the property as ZHflag unchanged.
     */
    private String ZHflag = "";
    /**
     * Applies Str.rightTrim on read as well as on write. The read-side call also covers the
     * initial value and any value restored by default deserialization, both of which bypass the
     * setter.
     */
    public String getZHflag(){
    	return Str.rightTrim(ZHflag);
    	}
    	public void setZHflag(String zhflag) {
    	ZHflag = Str.rightTrim(zhflag);
    	}

    	private String dumriskcode = "";
    	/**
    	 * Same pattern as ZHflag: Str.rightTrim in both setter and getter, unlike most fields
    	 * here, which use StringUtils only in the setter.
    	 */
    	public String getDumriskcode(){
    	return Str.rightTrim(dumriskcode);
    	}
    	public void setDumriskcode(String dumriskcode) {
    	this.dumriskcode = Str.rightTrim(dumriskcode);
    	}
    	/**
    	 * 承保出单标识字段
    	 */
    	 private String acceptanceFlag = "";
    	    /**
    	     * Uses StringUtils.rightTrim like the earlier fields, and the getter returns the
    	     * stored value without further trimming.
    	     */
    	    public void setAcceptanceFlag(String acceptanceFlag){
    	        this.acceptanceFlag=StringUtils.rightTrim(acceptanceFlag);
    	    }
    	    
    	    public String getAcceptanceFlag(){
    	        return acceptanceFlag;
    	    }    
    	    
    	    private String unitDangerFlag = "";
    	    public String getUnitDangerFlag() {
				return unitDangerFlag;
			}

			/**
			 * Assigns directly without any trimming, so the exact string passed, null included, is
			 * what getUnitDangerFlag returns.
			 */
			public void setUnitDangerFlag(String unitDangerFlag) {
				this.unitDangerFlag = unitDangerFlag;
			}
    	    /**
        	 * 此风险单位自留比例
        	 */
        	 private double retentionRate = 0.0d;
        	    /**
        	     * Independent of retentionValue, amount and dangerShare. Nothing here checks that,
        	     * for example, a rate of 0.2 on amount 1000 matches a retentionValue of 200.
        	     */
        	    public double getRetentionRate() {
				return retentionRate;
			}

			public void setRetentionRate(double retentionRate) {
				this.retentionRate = retentionRate;
			}

			/**
        	 * 风险单位自留比例标识
        	 */
        	 private String retentionRateFlag = "";
        	    public String getRetentionRateFlag() {
				return retentionRateFlag;
			}

			/**
			 * Like unitDangerFlag, stored as passed with no trimming, and nothing links it to
			 * retentionRate.
			 */
			public void setRetentionRateFlag(String retentionRateFlag) {
				this.retentionRateFlag = retentionRateFlag;
			}

			/**
			 * 此风险单位不含税保费
			 */
			private double sumNoTaxPremium = 0.0d;
			
			/**
			 * sumNoTaxPremium and sumTaxFee are not totalled from any item rows by this class.
			 * Whoever fills the object must compute and set them, otherwise both stay 0.
			 */
			private double sumTaxFee = 0.0d;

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
