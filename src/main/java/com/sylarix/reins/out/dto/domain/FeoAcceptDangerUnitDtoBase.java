/*
 * Holds one record of strings, ints and doubles, with a getter and setter per field and no logic
 * beyond storing values. The constructor sets every string to "", every int to 0 and every double
 * to 0, so getters return no nulls on a fresh object. String setters store the result of
 * StringUtils.rightTrim on their argument. Numeric setters store values as given, with no range
 * check and no link between fields.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FeoAcceptDangerUnitDtoBase implements Serializable {

	/**
	 * With the id fixed at 1L, adding fields does not by itself change the id. A field whose type
	 * changes can still make older serialized streams fail to load.
	 */
	private static final long	serialVersionUID	= 1L;

	/** 询价号。*/
	private String	enquiryNo;
	/** 分入类型。*/
	private String	enquiryType;
	private String	certiNo;
	/** 保单号。*/
	private String	policyNo;
	/** 险种代码。*/
	private String	riskCode;
	/** 风险单位号。*/
	private int	dangerNo;
	/** 风险单位名称。*/
	private String	dangerDesc;
	/** 地址。*/
	private String	addressName;
	/** 标的分级代码。*/
	private String	riskLevel;
	/** 标的分级名称。*/
	private String	riskLevelDesc;
	/** 标的大分类。*/
	private String	itemKind;
	/** 标的大分类说明。*/
	private String	itemKindDesc;
	/** 币种。*/
	private String	currency;
	/** 保额。*/
	private double	amount;
	/** 保费。*/
	private double	premium;
	/** 分入手续费。*/
	private double	disFee;
	/** 风险单位分保份额。*/
	private double	dangerShare;
	/** 再保币种。*/
	private String	retCurrency;
	/** 自留额。*/
	private double	retentionValue;
	/** 备注。*/
	private String	remarks;
	/** 批改次数。*/
	private int	endorseTimes;
	/** 团单标记。*/
	private String	groupFlag;
	/** 是否共保。*/
	private String	coinsFlag;
	/** 数量。*/
	private double	quantity;
	/** 单位保额。*/
	private double	unitAmount;
	/** 限额。*/
	private double	limitAmount;
	private String	rationType;
	/**
	 * The accessors setZHflag/getZHflag give the JavaBeans property name ZHflag, since two leading
	 * capitals are kept, and this differs from the field name zHflag.
	 */
	private String	zHflag;
	private String	dumRiskCode;
	/** 是否验收。*/
	private String	acceptanceFlag;
	/** 限额合同号。*/
	private String	limitTreatyNo;
	/** 验收限额。*/
	private double	acceptanceLimitAmount;
	/** 验收金额。*/
	private double	acceptanceAmount;
	/**
	 * A plain double; nothing here bounds it or relates it to dangerShare.
	 */
	private double	overShareRate;
	/** 记录状态。*/
	private String	flag;

	/**
	 * Assigns every field explicitly, so the "" string defaults are what keep getters from
	 * returning null. A String field added later needs a line here, or it starts as null.
	 */
	public FeoAcceptDangerUnitDtoBase() {
		this.enquiryNo = "";
		this.enquiryType = "";
		this.certiNo = "";
		this.policyNo = "";
		this.riskCode = "";
		this.dangerNo = 0;
		this.dangerDesc = "";
		this.addressName = "";
		this.riskLevel = "";
		this.riskLevelDesc = "";
		this.itemKind = "";
		this.itemKindDesc = "";
		this.currency = "";
		this.amount = 0;
		this.premium = 0;
		this.disFee = 0;
		this.dangerShare = 0;
		this.retCurrency = "";
		this.retentionValue = 0;
		this.remarks = "";
		this.endorseTimes = 0;
		this.groupFlag = "";
		this.coinsFlag = "";
		this.quantity = 0;
		this.unitAmount = 0;
		this.limitAmount = 0;
		this.rationType = "";
		this.zHflag = "";
		this.dumRiskCode = "";
		this.acceptanceFlag = "";
		this.limitTreatyNo = "";
		this.acceptanceLimitAmount = 0;
		this.acceptanceAmount = 0;
		this.overShareRate = 0;
		this.flag = "";
	}

	/**
	 * Whatever StringUtils.rightTrim returns is stored, so how null is handled in every string
	 * setter is decided by that utility, not here.
	 */
	public void setEnquiryNo(String enquiryNo) {
		this.enquiryNo = StringUtils.rightTrim(enquiryNo);
	}

	public String getEnquiryNo() {
		return this.enquiryNo;
	}

	public void setEnquiryType(String enquiryType) {
		this.enquiryType = StringUtils.rightTrim(enquiryType);
	}

	public String getEnquiryType() {
		return this.enquiryType;
	}

	public void setCertiNo(String certiNo) {
		this.certiNo = StringUtils.rightTrim(certiNo);
	}

	public String getCertiNo() {
		return this.certiNo;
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

	/**
	 * Stored as a double exactly as given; no rounding to any currency precision happens here.
	 */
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

	/**
	 * Stored as given with no bounds; nothing here checks it against overShareRate or
	 * retentionValue.
	 */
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

	public void setRemarks(String remarks) {
		this.remarks = StringUtils.rightTrim(remarks);
	}

	public String getRemarks() {
		return this.remarks;
	}

	/**
	 * Stored as given; nothing here keeps it non-negative or increments it.
	 */
	public void setEndorseTimes(int endorseTimes) {
		this.endorseTimes = endorseTimes;
	}

	public int getEndorseTimes() {
		return this.endorseTimes;
	}

	public void setGroupFlag(String groupFlag) {
		this.groupFlag = StringUtils.rightTrim(groupFlag);
	}

	public String getGroupFlag() {
		return this.groupFlag;
	}

	public void setCoinsFlag(String coinsFlag) {
		this.coinsFlag = StringUtils.rightTrim(coinsFlag);
	}

	public String getCoinsFlag() {
		return this.coinsFlag;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public double getQuantity() {
		return this.quantity;
	}

	public void setUnitAmount(double unitAmount) {
		this.unitAmount = unitAmount;
	}

	public double getUnitAmount() {
		return this.unitAmount;
	}

	public void setLimitAmount(double limitAmount) {
		this.limitAmount = limitAmount;
	}

	public double getLimitAmount() {
		return this.limitAmount;
	}

	public void setRationType(String rationType) {
		this.rationType = StringUtils.rightTrim(rationType);
	}

	public String getRationType() {
		return this.rationType;
	}

	public void setZHflag(String zHflag) {
		this.zHflag = StringUtils.rightTrim(zHflag);
	}

	public String getZHflag() {
		return this.zHflag;
	}

	public void setDumRiskCode(String dumRiskCode) {
		this.dumRiskCode = StringUtils.rightTrim(dumRiskCode);
	}

	public String getDumRiskCode() {
		return this.dumRiskCode;
	}

	/**
	 * acceptanceFlag, acceptanceLimitAmount and acceptanceAmount are independent fields; setting
	 * the flag neither fills nor clears the amounts.
	 */
	public void setAcceptanceFlag(String acceptanceFlag) {
		this.acceptanceFlag = StringUtils.rightTrim(acceptanceFlag);
	}

	public String getAcceptanceFlag() {
		return this.acceptanceFlag;
	}

	public void setLimitTreatyNo(String limitTreatyNo) {
		this.limitTreatyNo = StringUtils.rightTrim(limitTreatyNo);
	}

	public String getLimitTreatyNo() {
		return this.limitTreatyNo;
	}

	public void setAcceptanceLimitAmount(double acceptanceLimitAmount) {
		this.acceptanceLimitAmount = acceptanceLimitAmount;
	}

	public double getAcceptanceLimitAmount() {
		return this.acceptanceLimitAmount;
	}

	public void setAcceptanceAmount(double acceptanceAmount) {
		this.acceptanceAmount = acceptanceAmount;
	}

	public double getAcceptanceAmount() {
		return this.acceptanceAmount;
	}

	public double getOverShareRate() {
		return overShareRate;
	}

	public void setOverShareRate(double overShareRate) {
		this.overShareRate = overShareRate;
	}

	/**
	 * Right-trimmed on set like the other strings, with no check on which values are allowed.
	 */
	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return this.flag;
	}
}
