/*
 * Holds the fields of one reinsurance share line: document and policy numbers, danger and serial
 * numbers, treaty and reinsurer codes, payee, currency, four rates, and money figures with their
 * chg counterparts. Every field starts at "" or 0, so getters return those defaults until a setter
 * is called. Most string setters pass the value through StringUtils.rightTrim before storing it,
 * while setDangerDesc and the numeric setters store the argument as given. PrpPreinsShareUnitDto
 * extends this class and fills it through these setters, negating the money figures in
 * copyMinusShare.
 */
package com.sylarix.reins.out.mergeDanger.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpPreinsShareUnitDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;
	private String unitCertiNo = ""; /* 形成此组合联单的保单号 */
	/**
	 * Filled by copyMinusShare from its source, but not by copyPreinsShare.
	 */
	private String endorseCertiNo = "";
	/**
	 * Neither copy method of PrpPreinsShareUnitDto sets this field, so it changes only through
	 * setCertiType.
	 */
	private String certiType = ""; /* 1 保单 2 批单 */
	private String endorseNo = ""; /* 批单号 */
	private String policyNo = ""; /* 在出联单时，在此处填上的是合同号 */
	/**
	 * Plain int with no range check, and 0 is both the default and a storable value. A 0 therefore
	 * cannot tell an unset line from one that was set to 0.
	 */
	private int dangerNo = 0;
	private int serialNo = 0;
	private String reinsMode = ""; /* 5－自留 6－分出 */
	private String treatyNo = "";
	private String refNo = "";
	private String sectionNo = "";
	private String reinsType = ""; /* 0-分保成功 1-直接分保 2-临分代理 */
	private int reinsNo = 0; /* 同用一个Ｅ－口的，临分的代理（中间人） */
	private String reinsCode = ""; /* 同用一个Ｅ－口的，临分的代理（中间人） */
	private String reinsName = "";
	private String freinsCode = "";
	private String freinsName = "";
	private String payCode = ""; /* 谁给谁付款，分保成功后付款给,除直接分保 */
	private String payName = ""; /* 谁给谁付款，分保成功后付款给,除直接分保 */
	/**
	 * These four rates (shareRate, commRate, taxRate, othRate) keep their sign when copyMinusShare
	 * builds a minus line.
	 */
	private double shareRate = 0;
	private String currency = "";
	/**
	 * The money figures are doubles, so totals over many lines can carry binary rounding error;
	 * for example, 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double amount = 0;
	private double premium = 0;
	private double commRate = 0;
	private double commission = 0;
	private double taxRate = 0;
	private double othRate = 0;
	/**
	 * The chg fields are copied and negated alongside their base fields. Nothing here keeps them
	 * consistent with amount or premium.
	 */
	private double chgAmount = 0;
	private double chgPremium = 0;
	private String currencyFlag = "";
	private String facFlag = ""; /* 同用一个Ｅ－口的，单独X样填写合同分２，临分３ */
	private String remarks = "";
	private String flag = "";
	private double limitAmount = 0;
	private double chgLimitAmount = 0;
	private double acceptanceAmount = 0;
	private double acceptanceChgAmount = 0;
	
	/**
	 * Declared after the other fields, and their accessors at the end of the class store values
	 * without rightTrim.
	 */
	private String dangerDesc = "";
	private double chgNoTaxPremium = 0;
	private double chgTaxFee = 0;
	private double noTaxPremium = 0;
	private double taxFee = 0;

	/**
	 * 形成此组合联单的保单号
	 */
	public void setUnitCertiNo(String unitCertiNo) {
		// The stored value is whatever StringUtils.rightTrim returns for the argument, so a value
		// read back can differ from the one passed in. The same holds for every string setter
		// except setDangerDesc.
		this.unitCertiNo = StringUtils.rightTrim(unitCertiNo);
	}

	public String getUnitCertiNo() {
		return this.unitCertiNo;
	}

	public void setEndorseCertiNo(String endorseCertiNo) {
		this.endorseCertiNo = StringUtils.rightTrim(endorseCertiNo);
	}

	public String getEndorseCertiNo() {
		return this.endorseCertiNo;
	}

	public void setCertiType(String certiType) {
		this.certiType = StringUtils.rightTrim(certiType);
	}

	public String getCertiType() {
		return this.certiType;
	}

	/**
	 * 批单号
	 */
	public void setEndorseNo(String endorseNo) {
		this.endorseNo = StringUtils.rightTrim(endorseNo);
	}

	public String getEndorseNo() {
		return this.endorseNo;
	}

	/**
	 * 在出联单时，在此处填上的是合同号
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = StringUtils.rightTrim(policyNo);
	}

	public String getPolicyNo() {
		return this.policyNo;
	}

	/**
	 * No bounds check, so negative numbers are stored as given.
	 */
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

	/**
	 * 5－自留 6－分出
	 */
	public void setReinsMode(String reinsMode) {
		this.reinsMode = StringUtils.rightTrim(reinsMode);
	}

	public String getReinsMode() {
		return this.reinsMode;
	}

	public void setTreatyNo(String treatyNo) {
		this.treatyNo = StringUtils.rightTrim(treatyNo);
	}

	public String getTreatyNo() {
		return this.treatyNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = StringUtils.rightTrim(refNo);
	}

	public String getRefNo() {
		return this.refNo;
	}

	public void setSectionNo(String sectionNo) {
		this.sectionNo = StringUtils.rightTrim(sectionNo);
	}

	public String getSectionNo() {
		return this.sectionNo;
	}

	/**
	 * 0-分保成功 1-直接分保 2-临分代理
	 */
	public void setReinsType(String reinsType) {
		this.reinsType = StringUtils.rightTrim(reinsType);
	}

	public String getReinsType() {
		return this.reinsType;
	}

	/**
	 * 同用一个Ｅ－口的，临分的代理（中间人）
	 */
	public void setReinsNo(int reinsNo) {
		this.reinsNo = reinsNo;
	}

	public int getReinsNo() {
		return this.reinsNo;
	}

	/**
	 * 同用一个Ｅ－口的，临分的代理（中间人）
	 */
	public void setReinsCode(String reinsCode) {
		this.reinsCode = StringUtils.rightTrim(reinsCode);
	}

	public String getReinsCode() {
		return this.reinsCode;
	}

	public void setReinsName(String reinsName) {
		this.reinsName = StringUtils.rightTrim(reinsName);
	}

	public String getReinsName() {
		return this.reinsName;
	}

	public void setFreinsCode(String freinsCode) {
		this.freinsCode = StringUtils.rightTrim(freinsCode);
	}

	public String getFreinsCode() {
		return this.freinsCode;
	}

	public void setFreinsName(String freinsName) {
		this.freinsName = StringUtils.rightTrim(freinsName);
	}

	public String getFreinsName() {
		return this.freinsName;
	}

	/**
	 * 谁给谁付款，分保成功后付款给,除直接分保
	 */
	public void setPayCode(String payCode) {
		this.payCode = StringUtils.rightTrim(payCode);
	}

	public String getPayCode() {
		return this.payCode;
	}

	/**
	 * 谁给谁付款，分保成功后付款给,除直接分保
	 */
	public void setPayName(String payName) {
		this.payName = StringUtils.rightTrim(payName);
	}

	public String getPayName() {
		return this.payName;
	}

	public void setShareRate(double shareRate) {
		this.shareRate = shareRate;
	}

	public double getShareRate() {
		return this.shareRate;
	}

	public void setCurrency(String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}

	public String getCurrency() {
		return this.currency;
	}

	/**
	 * Accepts any double, including the negated values passed in by copyMinusShare, as well as NaN
	 * and infinities. Nothing here checks sign or range.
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

	public void setCommRate(double commRate) {
		this.commRate = commRate;
	}

	public double getCommRate() {
		return this.commRate;
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}

	public double getCommission() {
		return this.commission;
	}

	public void setTaxRate(double taxRate) {
		this.taxRate = taxRate;
	}

	public double getTaxRate() {
		return this.taxRate;
	}

	public void setOthRate(double othRate) {
		this.othRate = othRate;
	}

	public double getOthRate() {
		return this.othRate;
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

	public void setCurrencyFlag(String currencyFlag) {
		this.currencyFlag = StringUtils.rightTrim(currencyFlag);
	}

	public String getCurrencyFlag() {
		return this.currencyFlag;
	}

	/**
	 * 同用一个Ｅ－口的，单独X样填写合同分２，临分３
	 */
	public void setFacFlag(String facFlag) {
		this.facFlag = StringUtils.rightTrim(facFlag);
	}

	public String getFacFlag() {
		return this.facFlag;
	}

	public void setRemarks(String remarks) {
		this.remarks = StringUtils.rightTrim(remarks);
	}

	public String getRemarks() {
		return this.remarks;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return this.flag;
	}

	public void setLimitAmount(double limitAmount) {
		this.limitAmount = limitAmount;
	}

	public double getLimitAmount() {
		return this.limitAmount;
	}

	public void setChgLimitAmount(double chgLimitAmount) {
		this.chgLimitAmount = chgLimitAmount;
	}

	public double getChgLimitAmount() {
		return this.chgLimitAmount;
	}

	public void setAcceptanceAmount(double acceptanceAmount) {
		this.acceptanceAmount = acceptanceAmount;
	}

	public double getAcceptanceAmount() {
		return this.acceptanceAmount;
	}

	public void setAcceptanceChgAmount(double acceptanceChgAmount) {
		this.acceptanceChgAmount = acceptanceChgAmount;
	}

	public double getAcceptanceChgAmount() {
		return this.acceptanceChgAmount;
	}

	public String getDangerDesc() {
		return dangerDesc;
	}

	/**
	 * Stores the argument unchanged, including null, so getDangerDesc can return null after this
	 * call even though the field starts as "".
	 */
	public void setDangerDesc(String dangerDesc) {
		this.dangerDesc = dangerDesc;
	}

	public double getChgNoTaxPremium() {
		return chgNoTaxPremium;
	}

	/**
	 * Like the other numeric setters, these tax setters store the value unchanged; copyMinusShare
	 * passes them negated values.
	 */
	public void setChgNoTaxPremium(double chgNoTaxPremium) {
		this.chgNoTaxPremium = chgNoTaxPremium;
	}

	public double getChgTaxFee() {
		return chgTaxFee;
	}

	public void setChgTaxFee(double chgTaxFee) {
		this.chgTaxFee = chgTaxFee;
	}

	public double getNoTaxPremium() {
		return noTaxPremium;
	}

	public void setNoTaxPremium(double noTaxPremium) {
		this.noTaxPremium = noTaxPremium;
	}

	public double getTaxFee() {
		return taxFee;
	}

	public void setTaxFee(double taxFee) {
		this.taxFee = taxFee;
	}

}
