/*
 * Flat, serializable holder for one printed endorsement record of ceded business: policy,
 * endorsement and item identity, current-period sum insured and premium, share and commission
 * text, facultative ceded figures, and an attached collection of reinsurer entries. Text fields
 * start as empty strings and numbers at zero, so an unfilled record gives blanks and zeros rather
 * than nulls. The reinsurer collection is the only field that starts null.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p>Title:接出</p>
 */

public class RepolicyReendorPrintDto implements Serializable{
	/**
	 * The version id is the hash of the fully qualified class name. String.hashCode is fixed by
	 * the language, so the id is the same on every JVM. It changes if the class is renamed or
	 * moved to another package, and older serialized forms then cannot be read back.
	 */
	private static final long serialVersionUID = RepolicyReendorPrintDto.class.getName().hashCode();

	private String comName = ""; //公司名称
	private String policyNo = ""; //保险单号
	private String reendorNo ="";//批改单号
	private String dangerNo = ""; //项目号
	private String uwYear = ""; //保险起期年份（ENDOR_VALID_DATE）
	private String classCode = ""; //险类
	private String riskCode = ""; //险别
	private String insuredName = ""; //被保险人名称
	private String itemName = ""; //标的
	private String itemAddress = ""; //标的地址
	
	private String accPayDate = ""; //终期缴费日期
	/**
	 * Amounts and premiums are doubles, while share rate and commission below are kept as
	 * preformatted text, so no arithmetic is done on those two here.
	 */
	private double amount = 0.00; //本期保额
	private double premium = 0.00; //本期保费
	private String payTimes = "";
	private String shareRate = ""; //分保比例
	private String signedComm = ""; //分入手续费
	private double facAmount = 0.00; //临分分出保额
	private double facPremium = 0.00; //临分分出保费
	private String deductible ="";		//经后免赔额
	
	private double baseRate = 0.00;
	
	private String currency = "";	//币种
	
	/**
	 * Starts null rather than empty, so callers iterating it must check for null or set it first.
	 * Serializing the object fails if the collection holds elements that are not Serializable.
	 */
	private Collection reinsurerDto = null;

	public String getAccPayDate() {
		return accPayDate;
	}

	public void setAccPayDate(String accPayDate) {
		this.accPayDate = accPayDate;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}



	public double getBaseRate() {
		return baseRate;
	}

	public void setBaseRate(double baseRate) {
		this.baseRate = baseRate;
	}

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getComName() {
		return comName;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}

	public double getFacAmount() {
		return facAmount;
	}

	public void setFacAmount(double facAmount) {
		this.facAmount = facAmount;
	}

	public double getFacPremium() {
		return facPremium;
	}

	public void setFacPremium(double facPremium) {
		this.facPremium = facPremium;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getItemAddress() {
		return itemAddress;
	}

	public void setItemAddress(String itemAddress) {
		this.itemAddress = itemAddress;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getPayTimes() {
		return payTimes;
	}

	public void setPayTimes(String payTimes) {
		this.payTimes = payTimes;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public double getPremium() {
		return premium;
	}

	public void setPremium(double premium) {
		this.premium = premium;
	}

	public Collection getReinsurerDto() {
		return reinsurerDto;
	}

	/**
	 * Stores the given reference, so later changes the caller makes to that collection show up
	 * here.
	 */
	public void setReinsurerDto(Collection reinsurerDto) {
		this.reinsurerDto = reinsurerDto;
	}

	public String getRiskCode() {
		return riskCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}

	public String getShareRate() {
		return shareRate;
	}

	public void setShareRate(String shareRate) {
		this.shareRate = shareRate;
	}

	public String getSignedComm() {
		return signedComm;
	}

	public void setSignedComm(String signedComm) {
		this.signedComm = signedComm;
	}

	public String getUwYear() {
		return uwYear;
	}

	public void setUwYear(String uwYear) {
		this.uwYear = uwYear;
	}

	public String getDangerNo() {
		return dangerNo;
	}

	public void setDangerNo(String dangerNo) {
		this.dangerNo = dangerNo;
	}

	public String getDeductible() {
		return deductible;
	}

	public void setDeductible(String deductible) {
		this.deductible = deductible;
	}

	public String getReendorNo() {
		return reendorNo;
	}

	public void setReendorNo(String reendorNo) {
		this.reendorNo = reendorNo;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
	

}
