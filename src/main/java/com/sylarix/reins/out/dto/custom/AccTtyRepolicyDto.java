/*
 * Holds one record of policy, treaty-share, premium and sum-insured values as a serializable bean.
 * Its methods do nothing but read and write fields. Nearly every value is kept as text, so
 * amounts, rates and exchange rates reach callers formatted or unparsed. Only the two USD premiums
 * are doubles, and the period bounds are Date objects. No method reads or updates another field,
 * so paired values such as premiumInUSD and premiumInUSDStr, or period and startDate/endDate,
 * agree only if the caller sets both. Three collections hold nested plan lists and are null until
 * assigned.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * Java serialization of an instance also writes the three Collection fields and both Dates, so
 * every element placed in those collections must itself be Serializable or writing fails with
 * NotSerializableException.
 */
public class AccTtyRepolicyDto implements Serializable {
	/**
	 * String fields start as empty text rather than null, so getters return that until a setter
	 * runs; a setter given null still stores null.
	 */
	private String serialNo = "";

	private String repolicyNo = ""; // 保单号

	/**
	 * The accessors are getACurrency/setACurrency, so under the java.beans naming rule the bean
	 * property is "ACurrency", not "aCurrency"; expression or reflection binding must use that
	 * name.
	 */
	private String aCurrency = "";// 临分限额币别

	private String remarks1 = ""; // 1/1 临故保额币别

	/**
	 * The period is free text kept apart from startDate and endDate, and nothing here keeps the
	 * two forms in step.
	 */
	private String period = ""; // A1. 保险期间 / 期限

	private String riskCode = ""; // 险种代码

	private String interest = ""; // 被保险人 / 投保人 / 利害关係人

	private String noticeNo = ""; // Notice No. / Proposal No.

	private String policyNo = ""; // Policy No. / PP No.

	private String reg = "";

	private String comCode = "";

	private String reinsInfo = "";

	private String ccicInfo = "";

	private String coinsShare = "";

	private String riskKind = "";

	private String insured = "";

	/**
	 * Accessor names for this and the other EQ-prefixed fields begin with two capitals, so their
	 * bean property names keep that case, for example "EQLimitInTty" and "EQ".
	 */
	private String EQLimitInTty = ""; // 临分用

	private String EQ = "";// 临故用

	private String rate = "";

	private String postCode = ""; // 临分用

	/**
	 * A numeric premium paired with the text twin EQPremiumInUSDStr; setting one never touches the
	 * other, so a caller that changes the number must also set the string if both are read.
	 */
	private double EQPremiumInUSD = 0.0;// 临分用

	private String EQPremiumInUSDStr = "";// 临分用

	private String EQPremiumOrig = "";// 临故用

	private String EQSumInsuredOrig = ""; // 临故用

	/**
	 * Same pattern as EQPremiumInUSD: a double defaulting to 0.0, independent of premiumInUSDStr.
	 */
	private double premiumInUSD = 0.0;

	private String premiumInUSDStr = ""; // 临分用

	private String premiumOrig = ""; // 临分用

	private String sumInsuredOrig = ""; // 临分用

	private String limitAggOrg = ""; // 临分用

	private String region = ""; // 临故用

	private String makeYear = ""; // 临分用

	private String noPay = "";// 临分用

	private String type = ""; // 临故用 /查看用

	private String ttyShareRate = "";// 临分用

	private String facShareRate = ""; // 临分用

	private String renShareRate = "";// 临分用

	private String currency = ""; // 报价考核用

	/**
	 * The bean property name is "SIInTreaty", because the accessor name starts with two capitals.
	 */
	private String SIInTreaty = ""; // 再保合约币保额

	private String conveyType = ""; // 临故专用

	private String territory = ""; // 临故专用

	/**
	 * Held as text, so a caller must parse it before using it in arithmetic with the amount
	 * fields.
	 */
	private String exchRate = ""; // 临故专用

	private String limitAggUSD = "";

	private String sumInsuredInUSD = "";

	private String EQSumInsuredInUSD = ""; // 临故用

	private String origCurrency = ""; // 临故用

	private String payInfo = "";

	private String EQPayInfo = "";

	private String premiumInTty = ""; // PREMIUM_IN_TTY@初始保单临分

	private String EQPremiumInTty = ""; // PREMIUM_IN_TTY@初始保单临故

	/**
	 * The three plan lists are raw Collections with no element type enforced, and they are null
	 * until set, so callers must null-check before iterating.
	 */
	private Collection fsoReplanDtoList = null;

	private Collection baseReplanDtoList = null;

	private Collection EQReplanDtoList = null;

	private String amount = "";// 临故用

	private String premium = "";// 临故用

	private String centerName = "";// 临分用

	private String upperComName = ""; // 临分用

	private String baseRate = "";

	private String dangerNo = "";
	
	/**
	 * The field name starts with a capital, but because the accessors are
	 * getOthShareRate/setOthShareRate, the bean property is "othShareRate".
	 */
	private String OthShareRate="";
	
	private String flag = "";
	
	private String comName = "";
	
	private String riskName = "";
	
    /**
     * Unlike the String fields, startDate and endDate have no initializer, so they are null until
     * set.
     */
    private Date startDate;
	
	private Date endDate;

	/**
	 * Each section string is stored independently of its value string, and no method here links or
	 * validates the pair.
	 */
	private String xieYiSection = "";

	private String xieYi = "";

	private String chengShuSection = "";

	private String chengShu = "";

	/**
	 * The accessors here use a lowercase 's' (getWaterChengshu) while the other pair uses
	 * getChengShu, so the bean properties are "waterChengshu" and "chengShu" and must be matched
	 * exactly.
	 */
	private String waterChengshuSection = "";

	private String waterChengshu = "";

	private String yiESection = "";

	private String yiE = "";

	/**
	 * ziLiu and fuJiaZiLiu are plain text with empty defaults, and nothing in the class derives
	 * one from the other.
	 */
	private String ziLiu = "";

	private String fuJiaZiLiu = "";

	/**
	 * Stores the value separately from premiumInTty; the two are read and written independently.
	 */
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

	public void setPremiumInUSDStr(String premiumInUSDStr) {
		this.premiumInUSDStr = premiumInUSDStr;
	}

	public String getPremiumInUSDStr() {
		return premiumInUSDStr;
	}

	public void setEQPremiumInUSDStr(String EQPremiumInUSDStr) {
		this.EQPremiumInUSDStr = EQPremiumInUSDStr;
	}

	public String getEQPremiumInUSDStr() {
		return EQPremiumInUSDStr;
	}

	/**
	 * EQPayInfo and payInfo are separate fields, and writing one leaves the other unchanged.
	 */
	public void setEQPayInfo(String EQPayInfo) {
		this.EQPayInfo = EQPayInfo;
	}

	public String getEQPayInfo() {
		return EQPayInfo;
	}

	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}

	public String getPayInfo() {
		return payInfo;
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

	public void setLimitAggUSD(String limitAggUSD) {
		this.limitAggUSD = limitAggUSD;
	}

	public String getLimitAggUSD() {
		return limitAggUSD;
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

	public void setConveyType(String conveyType) {
		this.conveyType = conveyType;
	}

	public String getConveyType() {
		return conveyType;
	}

	public void setSIInTreaty(String SIInTreaty) {
		this.SIInTreaty = SIInTreaty;
	}

	public String getSIInTreaty() {
		return SIInTreaty;
	}

	public void setRenShareRate(String renShareRate) {
		this.renShareRate = renShareRate;
	}

	public String getRenShareRate() {
		return renShareRate;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrency() {
		return currency;
	}

	public void setFacShareRate(String facShareRate) {
		this.facShareRate = facShareRate;
	}

	public String getFacShareRate() {
		return facShareRate;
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

	public void setNoPay(String noPay) {
		this.noPay = noPay;
	}

	public String getNoPay() {
		return noPay;
	}

	public void setMakeYear(String makeYear) {
		this.makeYear = makeYear;
	}

	public String getMakeYear() {
		return makeYear;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getRegion() {
		return region;
	}

	public void setLimitAggOrg(String limitAggOrg) {
		this.limitAggOrg = limitAggOrg;
	}

	public String getLimitAggOrg() {
		return limitAggOrg;
	}

	public void setSumInsuredOrig(String sumInsuredOrig) {
		this.sumInsuredOrig = sumInsuredOrig;
	}

	public String getSumInsuredOrig() {
		return sumInsuredOrig;
	}

	public void setPremiumOrig(String premiumOrig) {
		this.premiumOrig = premiumOrig;
	}

	public String getPremiumOrig() {
		return premiumOrig;
	}

	/**
	 * Updates only the numeric premium; premiumInUSDStr keeps whatever it last held.
	 */
	public void setPremiumInUSD(double premiumInUSD) {
		this.premiumInUSD = premiumInUSD;
	}

	public double getPremiumInUSD() {
		return premiumInUSD;
	}

	public void setEQSumInsuredOrig(String EQSumInsuredOrig) {
		this.EQSumInsuredOrig = EQSumInsuredOrig;
	}

	public String getEQSumInsuredOrig() {
		return EQSumInsuredOrig;
	}

	public void setEQPremiumOrig(String EQPremiumOrig) {
		this.EQPremiumOrig = EQPremiumOrig;
	}

	public String getEQPremiumOrig() {
		return EQPremiumOrig;
	}

	/**
	 * Updates only the numeric EQ premium; EQPremiumInUSDStr is not reformatted.
	 */
	public void setEQPremiumInUSD(double EQPremiumInUSD) {
		this.EQPremiumInUSD = EQPremiumInUSD;
	}

	public double getEQPremiumInUSD() {
		return EQPremiumInUSD;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getRate() {
		return rate;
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

	public void setCcicInfo(String ccicInfo) {
		this.ccicInfo = ccicInfo;
	}

	public String getCcicInfo() {
		return ccicInfo;
	}

	public void setReinsInfo(String reinsInfo) {
		this.reinsInfo = reinsInfo;
	}

	public String getReinsInfo() {
		return reinsInfo;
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

	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}

	public String getRiskCode() {
		return riskCode;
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

	/**
	 * The parameter name matches the field, so the assignment needs this.; the property name for
	 * binding is still "ACurrency".
	 */
	public void setACurrency(String aCurrency) {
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

	/**
	 * Keeps the caller's collection reference rather than a copy, so later changes to that
	 * collection show through getFsoReplanDtoList; passing null resets the field.
	 */
	public void setFsoReplanDtoList(Collection fsoReplanDtoList) {
		this.fsoReplanDtoList = fsoReplanDtoList;
	}

	public Collection getFsoReplanDtoList() {
		return fsoReplanDtoList;
	}

	public void setBaseReplanDtoList(Collection baseReplanDtoList) {
		this.baseReplanDtoList = baseReplanDtoList;
	}

	public Collection getBaseReplanDtoList() {
		return baseReplanDtoList;
	}

	public void setEQReplanDtoList(Collection EQReplanDtoList) {
		this.EQReplanDtoList = EQReplanDtoList;
	}

	public Collection getEQReplanDtoList() {
		return EQReplanDtoList;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmount() {
		return amount;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getPremium() {
		return premium;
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

	public String getBaseRate() {
		return baseRate;
	}

	public void setBaseRate(String baseRate) {
		this.baseRate = baseRate;
	}

	public String getDangerNo() {
		return dangerNo;
	}

	public void setDangerNo(String dangerNo) {
		this.dangerNo = dangerNo;
	}

	public String getOthShareRate() {
		return OthShareRate;
	}

	public void setOthShareRate(String othShareRate) {
		// The field and parameter differ only in the case of their first letter, so the assignment
		// works without this..
		OthShareRate = othShareRate;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getComName() {
		return comName;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}

	public String getRiskName() {
		return riskName;
	}

	public void setRiskName(String riskName) {
		this.riskName = riskName;
	}
	
	

	public String getXieYiSection() {
		return xieYiSection;
	}

	public void setXieYiSection(String xieYiSection) {
		this.xieYiSection = xieYiSection;
	}

	public String getXieYi() {
		return xieYi;
	}

	public void setXieYi(String xieYi) {
		this.xieYi = xieYi;
	}

	public String getChengShuSection() {
		return chengShuSection;
	}

	public void setChengShuSection(String chengShuSection) {
		this.chengShuSection = chengShuSection;
	}

	public String getChengShu() {
		return chengShu;
	}

	public void setChengShu(String chengShu) {
		this.chengShu = chengShu;
	}

	public String getYiESection() {
		return yiESection;
	}

	public void setYiESection(String yiESection) {
		this.yiESection = yiESection;
	}

	public String getYiE() {
		return yiE;
	}

	public void setYiE(String yiE) {
		this.yiE = yiE;
	}
	
	public String getZiLiu() {
		return ziLiu;
	}

	public void setZiLiu(String ziLiu) {
		this.ziLiu = ziLiu;
	}
	
	public String getFuJiaZiLiu() {
		return fuJiaZiLiu;
	}

	public void setFuJiaZiLiu(String fuJiaZiLiu) {
		this.fuJiaZiLiu = fuJiaZiLiu;
	}
	
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * Keeps the given Date object itself, so mutating that object afterwards changes what
	 * getStartDate returns.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	/**
	 * Stored independently of startDate; any ordering between the two bounds is up to the caller.
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
	public String getWaterChengshuSection() {
		return waterChengshuSection;
	}

	public void setWaterChengshuSection(String waterChengshuSection) {
		this.waterChengshuSection = waterChengshuSection;
	}

	public String getWaterChengshu() {
		return waterChengshu;
	}

	/**
	 * Like the other section/value pairs, this sets the value alone and leaves
	 * waterChengshuSection as it was.
	 */
	public void setWaterChengshu(String waterChengshu) {
		this.waterChengshu = waterChengshu;
	}
}
