/*
 * Holds one flat record of claim and payment data (identifiers, codes, dates, currency and money
 * totals) as a serializable bean whose only behaviour is get and set. Every String setter except
 * setBusinessType1 passes its argument through StringUtils.rightTrim before storing it, so a value
 * read back can differ from the one passed in. The DateTime and double setters store their
 * arguments unchanged. Fields start as empty strings, zeros or newly constructed DateTime objects,
 * so a fresh instance returns a non-null value from every getter until a setter replaces it.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Without an explicit serialVersionUID, Java serialization derives the class version from the
 * class structure. Adding, removing or retyping a field therefore makes previously serialized
 * instances unreadable by the changed class.
 */
@SuppressWarnings("serial")
public class AccRepayDto implements Serializable {
	/**
	 * String fields default to "" rather than null, so reading an untouched instance gives an
	 * empty string, never null.
	 */
	private String repayNo = "";
	private String mainClaimNo = "";
	private String claimNo = "";
	private String payNo = "";
	private String repolicyNo = "";
	private String policyNo = "";
	private String noticeNo = "";
	private String classCode = "";
	private String riskCode = "";
	private String comCode = "";
	private String comName = "";
	private String uwYear = "";
	/**
	 * Each DateTime field starts as its own new instance. Its setter stores the caller's reference
	 * directly, with no copy, so passing null replaces the default with null.
	 */
	private DateTime reportDate = new DateTime();
	private String insuredName = "";
	private DateTime startDate = new DateTime();
	private DateTime endDate = new DateTime();
	private String accPeriod = "";
	private String itemName = "";
	private DateTime damageDate = new DateTime();
	private String damageCode = "";
	private String damageReason = "";
	private String currency = "";
	/**
	 * Amounts are doubles defaulting to 0, so an amount that was never set cannot be told apart
	 * from one explicitly set to 0.
	 */
	private double amount = 0;
	private double outStanding = 0;
	private double sumPay = 0;
	private double sumFee = 0;
	private String endCaseFlag = "";
	private DateTime endCaseDate = new DateTime();
	private String businessFlag = "";
	private String reinsType = "";
	private String remarks = "";
	private String makeComCode = "";
	private String createrCode = "";
	/**
	 * Creation and update times are kept as Strings, unlike the DateTime fields, and pass through
	 * the same rightTrim step. No format is enforced on them.
	 */
	private String createDTime = "";
	private String updaterCode = "";
	private String updateDTime = "";
	private String sendFlag = "";
	private String flag = "";
	/**
	 * sumPayValue and sumShareRate are stored independently of sumPay and of each other. No setter
	 * derives one from another, so the code that fills them must keep them consistent.
	 */
	private double sumPayValue = 0.0;
	private double sumShareRate = 0.0;
	/**
	 * businessType1 is the only String field whose setter does not apply rightTrim.
	 */
	private String businessType1 = "";

	public void setRepayNo(String repayNo) {
		// rightTrim runs on every call, so the stored value is whatever StringUtils.rightTrim
		// returns for the argument, including for null.
		this.repayNo = StringUtils.rightTrim(repayNo);
	}

	public String getRepayNo() {
		return this.repayNo;
	}

	public void setMainClaimNo(String mainClaimNo) {
		this.mainClaimNo = StringUtils.rightTrim(mainClaimNo);
	}

	public String getMainClaimNo() {
		return this.mainClaimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = StringUtils.rightTrim(claimNo);
	}

	public String getClaimNo() {
		return this.claimNo;
	}

	public void setPayNo(String payNo) {
		this.payNo = StringUtils.rightTrim(payNo);
	}

	public String getPayNo() {
		return this.payNo;
	}

	public void setRepolicyNo(String repolicyNo) {
		this.repolicyNo = StringUtils.rightTrim(repolicyNo);
	}

	public String getRepolicyNo() {
		return this.repolicyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = StringUtils.rightTrim(policyNo);
	}

	public String getPolicyNo() {
		return this.policyNo;
	}

	public void setNoticeNo(String noticeNo) {
		this.noticeNo = StringUtils.rightTrim(noticeNo);
	}

	public String getNoticeNo() {
		return this.noticeNo;
	}

	public void setClassCode(String classCode) {
		this.classCode = StringUtils.rightTrim(classCode);
	}

	public String getClassCode() {
		return this.classCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	public String getRiskCode() {
		return this.riskCode;
	}

	public void setComCode(String comCode) {
		this.comCode = StringUtils.rightTrim(comCode);
	}

	public String getComCode() {
		return this.comCode;
	}

	public void setComName(String comName) {
		this.comName = StringUtils.rightTrim(comName);
	}

	public String getComName() {
		return this.comName;
	}

	public void setUwYear(String uwYear) {
		this.uwYear = StringUtils.rightTrim(uwYear);
	}

	public String getUwYear() {
		return this.uwYear;
	}

	public void setReportDate(DateTime reportDate) {
		// Stored as given, without rightTrim or copying.
		this.reportDate = reportDate;
	}

	public DateTime getReportDate() {
		return this.reportDate;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = StringUtils.rightTrim(insuredName);
	}

	public String getInsuredName() {
		return this.insuredName;
	}

	public void setStartDate(DateTime startDate) {
		this.startDate = startDate;
	}

	public DateTime getStartDate() {
		return this.startDate;
	}

	public void setEndDate(DateTime endDate) {
		this.endDate = endDate;
	}

	public DateTime getEndDate() {
		return this.endDate;
	}

	public void setAccPeriod(String accPeriod) {
		this.accPeriod = StringUtils.rightTrim(accPeriod);
	}

	public String getAccPeriod() {
		return this.accPeriod;
	}

	public void setItemName(String itemName) {
		this.itemName = StringUtils.rightTrim(itemName);
	}

	public String getItemName() {
		return this.itemName;
	}

	public void setDamageDate(DateTime damageDate) {
		this.damageDate = damageDate;
	}

	public DateTime getDamageDate() {
		return this.damageDate;
	}

	public void setDamageCode(String damageCode) {
		this.damageCode = StringUtils.rightTrim(damageCode);
	}

	public String getDamageCode() {
		return this.damageCode;
	}

	public void setDamageReason(String damageReason) {
		this.damageReason = StringUtils.rightTrim(damageReason);
	}

	public String getDamageReason() {
		return this.damageReason;
	}

	public void setCurrency(String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}

	public String getCurrency() {
		return this.currency;
	}

	public void setAmount(double amount) {
		// No sign or range check is made, so negative values are accepted as they are.
		this.amount = amount;
	}

	public double getAmount() {
		return this.amount;
	}

	public void setOutStanding(double outStanding) {
		this.outStanding = outStanding;
	}

	public double getOutStanding() {
		return this.outStanding;
	}

	public void setSumPay(double sumPay) {
		this.sumPay = sumPay;
	}

	public double getSumPay() {
		return this.sumPay;
	}

	public void setSumFee(double sumFee) {
		this.sumFee = sumFee;
	}

	public double getSumFee() {
		return this.sumFee;
	}

	public void setEndCaseFlag(String endCaseFlag) {
		this.endCaseFlag = StringUtils.rightTrim(endCaseFlag);
	}

	public String getEndCaseFlag() {
		return this.endCaseFlag;
	}

	public void setEndCaseDate(DateTime endCaseDate) {
		this.endCaseDate = endCaseDate;
	}

	public DateTime getEndCaseDate() {
		return this.endCaseDate;
	}

	public void setBusinessFlag(String businessFlag) {
		this.businessFlag = StringUtils.rightTrim(businessFlag);
	}

	public String getBusinessFlag() {
		return this.businessFlag;
	}

	public void setReinsType(String reinsType) {
		this.reinsType = StringUtils.rightTrim(reinsType);
	}

	public String getReinsType() {
		return this.reinsType;
	}

	public void setRemarks(String remarks) {
		this.remarks = StringUtils.rightTrim(remarks);
	}

	public String getRemarks() {
		return this.remarks;
	}

	public void setMakeComCode(String makeComCode) {
		this.makeComCode = StringUtils.rightTrim(makeComCode);
	}

	public String getMakeComCode() {
		return this.makeComCode;
	}

	public void setCreaterCode(String createrCode) {
		this.createrCode = StringUtils.rightTrim(createrCode);
	}

	public String getCreaterCode() {
		return this.createrCode;
	}

	public void setCreateDTime(String createDTime) {
		// Kept as a trimmed String with no parsing, so an unparseable time string is stored
		// without error.
		this.createDTime = StringUtils.rightTrim(createDTime);
	}

	public String getCreateDTime() {
		return this.createDTime;
	}

	public void setUpdaterCode(String updaterCode) {
		this.updaterCode = StringUtils.rightTrim(updaterCode);
	}

	public String getUpdaterCode() {
		return this.updaterCode;
	}

	public void setUpdateDTime(String updateDTime) {
		this.updateDTime = StringUtils.rightTrim(updateDTime);
	}

	public String getUpdateDTime() {
		return this.updateDTime;
	}

	public void setSendFlag(String sendFlag) {
		this.sendFlag = StringUtils.rightTrim(sendFlag);
	}

	public String getSendFlag() {
		return this.sendFlag;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return this.flag;
	}

	public void setSumPayValue(double sumPayValue) {
		// Set on its own; changing sumPay does not update this value, and the reverse holds too.
		this.sumPayValue = sumPayValue;
	}

	public double getSumPayValue() {
		return this.sumPayValue;
	}

	public void setSumShareRate(double sumShareRate) {
		this.sumShareRate = sumShareRate;
	}

	public double getSumShareRate() {
		return this.sumShareRate;
	}

	public String getBusinessType1() {
		return businessType1;
	}

	public void setBusinessType1(String businessType1) {
		// Stores the value exactly as passed and skips the rightTrim used by the other String
		// setters, so trailing characters are kept and null stays null.
		this.businessType1 = businessType1;
	}

}
