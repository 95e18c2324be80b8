/*
 * Describes one danger unit of a policy endorsement in full: identifying numbers, risk level,
 * class, business and item kind codes with descriptions, amounts, premiums and discount fees with
 * their changes, a share, retention and special values, several marker strings, and tax-split
 * premium figures. It is a mutable bean whose fields are read and written independently; no method
 * derives one value from another. Most String setters pass through StringUtils.rightTrim, but a
 * few store input unchanged and two getters trim again on read, so normalization differs from
 * field to field.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpPdangerUnitDtoBase implements Serializable {

	/**
	 * Computed from the class name's hash, so renaming or moving this class changes it and breaks
	 * deserialization of previously stored instances.
	 */
	private static final long serialVersionUID = PrpPdangerUnitDtoBase.class.getName().hashCode();

	private String endorseNo;
	private String policyNo;
	private String riskCode;
	private int dangerNo;
	private String dangerDesc;
	private String addressName;
	private String riskLevel;
	private String riskLevelDesc;
	private String riskClass;
	private String riskClassDesc;
	private String business;
	private String businessDesc;
	private String itemKind;
	private String itemKindDesc;
	private String currency;
	/**
	 * Each of amount, premium and disFee has a chg counterpart below. The class stores both
	 * independently and never adds or subtracts one from the other.
	 */
	private double amount;
	private double premium;
	private double disFee;
	private double chgAmount;
	private double chgPremium;
	private double chgDisFee;
	private double dangerShare;
	private String retCurrency;
	/**
	 * Set separately from retCurrency and from retentionRate; nothing in this class ties the value
	 * to either.
	 */
	private double retentionValue;
	private String speCurrency;
	/**
	 * Stored independently; nothing here computes speValue from speRate or from amount.
	 */
	private double speRate;
	private double speValue;
	private String groupFlag;
	private int endorseTimes;
	private String reinsureFlag;
	private String reMarks;
	private String flag;
	private String coinsFlag;
	private String shareHolderFlag;
	private String businessFlag;
	private String ZHflag;
	private String dumriskcode;
	private String acceptanceFlag;
	private String unitDangerFlag;
	/**
	 * Not assigned by the constructor, so like the four tax fields below it starts at Java's
	 * default 0.0.
	 */
	private double retentionRate; // 自留比例
	private String retentionRateFlag;// 自留比例标志
	/**
	 * These four figures get no normalization, and nothing here checks that a no-tax premium plus
	 * its tax matches premium or chgPremium.
	 */
	private double sumNoTaxPremium; // 保单保费不含税
	private double sumTaxFee; // 保单税额
	private double chgNoTaxPremium; // 批改保费不含税
	private double chgTaxFee; // 批改税额

	public double getRetentionRate() {
		return retentionRate;
	}

	public void setRetentionRate(double retentionRate) {
		this.retentionRate = retentionRate;
	}

	public String getRetentionRateFlag() {
		return retentionRateFlag;
	}

	/**
	 * Stores the value as passed, without rightTrim, so trailing characters survive and a null
	 * argument replaces the constructor's empty string with null.
	 */
	public void setRetentionRateFlag(String retentionRateFlag) {
		this.retentionRateFlag = retentionRateFlag;
	}

	/**
	 * Gives every String field an empty value and the listed numbers zero, so a freshly built
	 * instance has no null String fields. retentionRate and the tax fields are not assigned here
	 * and keep 0.0.
	 */
	public PrpPdangerUnitDtoBase() {
		super();
		this.endorseNo = "";
		this.policyNo = "";
		this.riskCode = "";
		this.dangerNo = 0;
		this.dangerDesc = "";
		this.addressName = "";
		this.riskLevel = "";
		this.riskLevelDesc = "";
		this.riskClass = "";
		this.riskClassDesc = "";
		this.business = "";
		this.businessDesc = "";
		this.itemKind = "";
		this.itemKindDesc = "";
		this.currency = "";
		this.amount = 0.00;
		this.premium = 0.00;
		this.disFee = 0.00;
		this.chgAmount = 0.00;
		this.chgPremium = 0.00;
		this.chgDisFee = 0.00;
		this.dangerShare = 0.00;
		this.retCurrency = "";
		this.retentionValue = 0.00;
		this.speCurrency = "";
		this.speRate = 0.00;
		this.speValue = 0.00;
		this.groupFlag = "";
		this.endorseTimes = 0;
		this.reinsureFlag = "";
		this.reMarks = "";
		this.flag = "";
		this.coinsFlag = "";
		this.shareHolderFlag = "";
		this.businessFlag = "";
		this.ZHflag = "";
		this.dumriskcode = "";
		this.acceptanceFlag = "";
		this.unitDangerFlag = "";
		this.retentionRateFlag = "";
	}

	/**
	 * Like the other trimming setters, this keeps StringUtils.rightTrim's result, so what the
	 * getter later returns may differ from the argument passed in.
	 */
	public void setEndorseNo(String endorseNo) {
		this.endorseNo = StringUtils.rightTrim(endorseNo);
	}

	public String getEndorseNo() {
		return this.endorseNo;
	}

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

	/**
	 * dangerNo and endorseTimes are ints, so they start at 0 and can carry neither a fraction nor
	 * null.
	 */
	public void setDangerNo(int dangerNo) {
		this.dangerNo = dangerNo;
	}

	public int getDangerNo() {
		return this.dangerNo;
	}

	public void setDangerDesc(String dangerDesc) {
		this.dangerDesc = StringUtils.rightTrim(dangerDesc);
	}

	public String getDangerDesc() {
		return this.dangerDesc;
	}

	public void setAddressName(String addressName) {
		this.addressName = StringUtils.rightTrim(addressName);
	}

	public String getAddressName() {
		return this.addressName;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = StringUtils.rightTrim(riskLevel);
	}

	public String getRiskLevel() {
		return this.riskLevel;
	}

	public void setRiskLevelDesc(String riskLevelDesc) {
		this.riskLevelDesc = StringUtils.rightTrim(riskLevelDesc);
	}

	public String getRiskLevelDesc() {
		return this.riskLevelDesc;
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

	public void setItemKind(String itemKind) {
		this.itemKind = StringUtils.rightTrim(itemKind);
	}

	public String getItemKind() {
		return this.itemKind;
	}

	public void setItemKindDesc(String itemKindDesc) {
		this.itemKindDesc = StringUtils.rightTrim(itemKindDesc);
	}

	public String getItemKindDesc() {
		return this.itemKindDesc;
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

	public void setDisFee(double disFee) {
		this.disFee = disFee;
	}

	public double getDisFee() {
		return this.disFee;
	}

	public void setChgAmount(double chgAmount) {
		this.chgAmount = chgAmount;
	}

	public double getChgAmount() {
		return this.chgAmount;
	}

	public void setChgPremium(double chgPremium) {
		this.chgPremium = chgPremium;
	}

	public double getChgPremium() {
		return this.chgPremium;
	}

	public void setChgDisFee(double chgDisFee) {
		this.chgDisFee = chgDisFee;
	}

	public double getChgDisFee() {
		return this.chgDisFee;
	}

	public void setDangerShare(double dangerShare) {
		this.dangerShare = dangerShare;
	}

	public double getDangerShare() {
		return this.dangerShare;
	}

	public void setRetCurrency(String retCurrency) {
		this.retCurrency = StringUtils.rightTrim(retCurrency);
	}

	public String getRetCurrency() {
		return this.retCurrency;
	}

	public void setRetentionValue(double retentionValue) {
		this.retentionValue = retentionValue;
	}

	public double getRetentionValue() {
		return this.retentionValue;
	}

	public void setSpeCurrency(String speCurrency) {
		this.speCurrency = StringUtils.rightTrim(speCurrency);
	}

	public String getSpeCurrency() {
		return this.speCurrency;
	}

	public void setSpeRate(double speRate) {
		this.speRate = speRate;
	}

	public double getSpeRate() {
		return this.speRate;
	}

	public void setSpeValue(double speValue) {
		this.speValue = speValue;
	}

	public double getSpeValue() {
		return this.speValue;
	}

	public void setGroupFlag(String groupFlag) {
		this.groupFlag = StringUtils.rightTrim(groupFlag);
	}

	public String getGroupFlag() {
		return this.groupFlag;
	}

	public void setEndorseTimes(int endorseTimes) {
		this.endorseTimes = endorseTimes;
	}

	public int getEndorseTimes() {
		return this.endorseTimes;
	}

	public void setReinsureFlag(String reinsureFlag) {
		this.reinsureFlag = StringUtils.rightTrim(reinsureFlag);
	}

	public String getReinsureFlag() {
		return this.reinsureFlag;
	}

	public void setReMarks(String reMarks) {
		this.reMarks = StringUtils.rightTrim(reMarks);
	}

	public String getReMarks() {
		return this.reMarks;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return this.flag;
	}

	public void setCoinsFlag(String coinsFlag) {
		this.coinsFlag = StringUtils.rightTrim(coinsFlag);
	}

	public String getCoinsFlag() {
		return this.coinsFlag;
	}

	public void setShareHolderFlag(String shareHolderFlag) {
		this.shareHolderFlag = StringUtils.rightTrim(shareHolderFlag);
	}

	public String getShareHolderFlag() {
		return this.shareHolderFlag;
	}

	public void setBusinessFlag(String businessFlag) {
		this.businessFlag = StringUtils.rightTrim(businessFlag);
	}

	public String getBusinessFlag() {
		return this.businessFlag;
	}

	/**
	 * Unlike most getters here, this one passes the stored value through StringUtils.rightTrim
	 * again on every read, even though the setter already trims on write.
	 */
	public String getZHflag() {
		return StringUtils.rightTrim(ZHflag);
	}

	public void setZHflag(String zhflag) {
		ZHflag = StringUtils.rightTrim(zhflag);
	}

	/**
	 * Also trims on read, in the same way as getZHflag.
	 */
	public String getDumriskcode() {
		return StringUtils.rightTrim(dumriskcode);
	}

	public void setDumriskcode(String dumriskcode) {
		this.dumriskcode = StringUtils.rightTrim(dumriskcode);
	}

	/**
	 * Returns the field as stored; trimming happens only in the setter.
	 */
	public String getAcceptanceFlag() {
		return acceptanceFlag;
	}

	public void setAcceptanceFlag(String acceptanceFlag) {
		this.acceptanceFlag = StringUtils.rightTrim(acceptanceFlag);
	}

	public String getUnitDangerFlag() {
		return unitDangerFlag;
	}

	/**
	 * Stores the value as passed, with no rightTrim, unlike most String setters here. A null
	 * argument leaves the field null in place of the constructor's empty string.
	 */
	public void setUnitDangerFlag(String unitDangerFlag) {
		this.unitDangerFlag = unitDangerFlag;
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

	public double getChgNoTaxPremium() {
		return chgNoTaxPremium;
	}

	public void setChgNoTaxPremium(double chgNoTaxPremium) {
		this.chgNoTaxPremium = chgNoTaxPremium;
	}

	public double getChgTaxFee() {
		return chgTaxFee;
	}

	public void setChgTaxFee(double chgTaxFee) {
		this.chgTaxFee = chgTaxFee;
	}
}
