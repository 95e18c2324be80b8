/*
 * Holds one endorsement detail row for a treaty: policy and endorsement identifiers, currency,
 * exchange rate, shares, sums insured, premiums and change amounts. Nearly every field, including
 * amounts and rates, is a String, so the object carries values already in text form and does no
 * arithmetic or parsing. The only non-String field is endorDate, a DateTime. Setters store their
 * arguments unchanged, without trimming, so a null passed in is returned as null.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, the serialization version comes from the class structure, so
 * adding or removing a field breaks reading of older serialized instances.
 */
@SuppressWarnings("serial")
public class AccTtyReendorDto implements Serializable {
	private String serialNo = "";
	private String reendorNo = "";
	private String repolicyNo = "";
	/**
	 * Its accessors are getACurrency and setACurrency. Under JavaBeans naming rules a name whose
	 * first two letters are uppercase is not decapitalized, so the bean property is "ACurrency",
	 * not "aCurrency". Reflection or template lookups must use that form.
	 */
	private String aCurrency = "";
	private String remarks1 = "";
	private String period = "";
	private String interest = "";
	private String noticeNo = "";
	private String policyNo = "";
	private String reg = "";
	private String comCode = "";
	private String riskKind = "";
	private String insured = "";
	/**
	 * Under the same JavaBeans rule, getEQ, getEQLimitInTty, getSIInTreaty and similar accessors
	 * expose properties named exactly "EQ", "EQLimitInTty" and "SIInTreaty". Lookups by a
	 * lowercase-first name find nothing.
	 */
	private String EQLimitInTty = "";
	private String EQ = "";
	private String EQPremiumInUSD = "";
	/**
	 * Amounts such as premiumInUSD are Strings, so any sum or comparison needs the caller to parse
	 * them, and "" stands for a value never set.
	 */
	private String premiumInUSD = "";
	private String region = "";
	private String coinsShare = "";
	private String type = "";
	private String ttyShareRate = "";
	private String currency = "";
	private String SIInTreaty = "";
	private String territory = "";
	/**
	 * exchRate is kept as text alongside the amounts. Nothing here applies it to convert one
	 * amount into another.
	 */
	private String exchRate = "";
	private String sumInsuredInUSD = "";
	private String EQSumInsuredInUSD = "";
	private String origCurrency = "";// 原始币种
	private String premiumInTty = "";
	private String EQPremiumInTty = "";
	private String endorNo = "";
	private String endorType = "";
	private String EQAmountChgOrig = "";// 地震责任保额批改（金额币种）
	private String EQPremiumChgOrig = "";// 地震责任保费批改（金额币种）
	private String amountChgOrig = "";// 保额批改（金额币种）
	private String premiumChgOrig = "";// 保费批改（金额币种）
	/**
	 * It starts as a new DateTime, and setEndorDate stores the caller's reference directly, so
	 * null can replace it.
	 */
	private DateTime endorDate = new DateTime();
	/**
	 * amountChg and premiumChg are separate from the *ChgOrig fields above, and no method keeps
	 * the two sets in step.
	 */
	private String amountChg = "";
	private String premiumChg = "";
	private String centerName = "";
	private String upperComName = "";
	private String dangerNo = "";
	private String flag = "";

	public void setPremiumChgOrig(String premiumChgOrig) {
		this.premiumChgOrig = premiumChgOrig;
	}

	public String getPremiumChgOrig() {
		return premiumChgOrig;
	}

	public void setAmountChgOrig(String amountChgOrig) {
		this.amountChgOrig = amountChgOrig;
	}

	public String getAmountChgOrig() {
		return amountChgOrig;
	}

	public void setEQPremiumChgOrig(String EQPremiumChgOrig) {
		this.EQPremiumChgOrig = EQPremiumChgOrig;
	}

	public String getEQPremiumChgOrig() {
		return EQPremiumChgOrig;
	}

	public void setEQAmountChgOrig(String EQAmountChgOrig) {
		this.EQAmountChgOrig = EQAmountChgOrig;
	}

	public String getEQAmountChgOrig() {
		return EQAmountChgOrig;
	}

	public void setEndorType(String endorType) {
		this.endorType = endorType;
	}

	public String getEndorType() {
		return endorType;
	}

	public void setEndorDate(DateTime endorDate) {
		this.endorDate = endorDate;
	}

	public DateTime getEndorDate() {
		return endorDate;
	}

	public void setEndorNo(String endorNo) {
		this.endorNo = endorNo;
	}

	public String getEndorNo() {
		return endorNo;
	}

	public void setReendorNo(String reendorNo) {
		this.reendorNo = reendorNo;
	}

	public String getReendorNo() {
		return reendorNo;
	}

	public void setEQPremiumInTty(String EQPremiumInTty) {
		this.EQPremiumInTty = EQPremiumInTty;
	}

	public String getEQPremiumInTty() {
		return EQPremiumInTty;
	}

	public void setPremiumInTty(String premiumInTty) {
		this.premiumInTty = premiumInTty;
	}

	public String getPremiumInTty() {
		return premiumInTty;
	}

	public void setPremiumInUSD(String premiumInUSD) {
		this.premiumInUSD = premiumInUSD;
	}

	public String getPremiumInUSD() {
		return premiumInUSD;
	}

	public void setEQPremiumInUSD(String EQPremiumInUSD) {
		this.EQPremiumInUSD = EQPremiumInUSD;
	}

	public String getEQPremiumInUSD() {
		return EQPremiumInUSD;
	}

	public void setOrigCurrency(String origCurrency) {
		this.origCurrency = origCurrency;
	}

	public String getOrigCurrency() {
		return origCurrency;
	}

	public void setEQSumInsuredInUSD(String EQSumInsuredInUSD) {
		this.EQSumInsuredInUSD = EQSumInsuredInUSD;
	}

	public String getEQSumInsuredInUSD() {
		return EQSumInsuredInUSD;
	}

	public void setSumInsuredInUSD(String sumInsuredInUSD) {
		this.sumInsuredInUSD = sumInsuredInUSD;
	}

	public String getSumInsuredInUSD() {
		return sumInsuredInUSD;
	}

	public void setExchRate(String exchRate) {
		this.exchRate = exchRate;
	}

	public String getExchRate() {
		return exchRate;
	}

	public void setTerritory(String territory) {
		this.territory = territory;
	}

	public String getTerritory() {
		return territory;
	}

	public void setSIInTreaty(String SIInTreaty) {
		this.SIInTreaty = SIInTreaty;
	}

	public String getSIInTreaty() {
		return SIInTreaty;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrency() {
		return currency;
	}

	public void setTtyShareRate(String ttyShareRate) {
		this.ttyShareRate = ttyShareRate;
	}

	public String getTtyShareRate() {
		return ttyShareRate;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getRegion() {
		return region;
	}

	public void setEQ(String EQ) {
		this.EQ = EQ;
	}

	public String getEQ() {
		return EQ;
	}

	public void setEQLimitInTty(String EQLimitInTty) {
		this.EQLimitInTty = EQLimitInTty;
	}

	public String getEQLimitInTty() {
		return EQLimitInTty;
	}

	public void setInsured(String insured) {
		this.insured = insured;
	}

	public String getInsured() {
		return insured;
	}

	public void setRiskKind(String riskKind) {
		this.riskKind = riskKind;
	}

	public String getRiskKind() {
		return riskKind;
	}

	public void setCoinsShare(String coinsShare) {
		this.coinsShare = coinsShare;
	}

	public String getCoinsShare() {
		return coinsShare;
	}

	public void setComCode(String comCode) {
		this.comCode = comCode;
	}

	public String getComCode() {
		return comCode;
	}

	public void setReg(String reg) {
		this.reg = reg;
	}

	public String getReg() {
		return reg;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setNoticeNo(String noticeNo) {
		this.noticeNo = noticeNo;
	}

	public String getNoticeNo() {
		return noticeNo;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getInterest() {
		return interest;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPeriod() {
		return period;
	}

	public void setRemarks1(String remarks1) {
		this.remarks1 = remarks1;
	}

	public String getRemarks1() {
		return remarks1;
	}

	public void setACurrency(String aCurrency) {
		// Writes the field aCurrency, whose first letter is lowercase, even though the accessor
		// name capitalizes it.
		this.aCurrency = aCurrency;
	}

	public String getACurrency() {
		return aCurrency;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setRepolicyNo(String repolicyNo) {
		this.repolicyNo = repolicyNo;
	}

	public String getRepolicyNo() {
		return repolicyNo;
	}

	public void setAmountChg(String amountChg) {
		this.amountChg = amountChg;
	}

	public String getAmountChg() {
		return amountChg;
	}

	public void setPremiumChg(String premiumChg) {
		this.premiumChg = premiumChg;
	}

	public String getPremiumChg() {
		return premiumChg;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}

	public String getCenterName() {
		return centerName;
	}

	public void setUpperComName(String upperComName) {
		this.upperComName = upperComName;
	}

	public String getUpperComName() {
		return upperComName;
	}

	public String getDangerNo() {
		return dangerNo;
	}

	public void setDangerNo(String dangerNo) {
		this.dangerNo = dangerNo;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

}
