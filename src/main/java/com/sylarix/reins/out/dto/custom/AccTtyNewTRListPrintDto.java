/*
 * Carries one row of treaty account figures (identifiers, section, premium, commission, tax,
 * losses, interest and balance) plus payment and date details, as a serializable get/set bean. No
 * method computes anything: balance, paidValue and the other amounts are stored exactly as set.
 * Keeping them consistent is left to the code that fills the object. Dates are plain Strings with
 * no format check.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

/**
 * This class has no explicit serialVersionUID, so its serialization version is derived from its
 * structure. Any field change breaks reading of previously serialized instances.
 */
public class AccTtyNewTRListPrintDto implements Serializable {

	/**
	 * Strings default to "" and doubles to 0.0, so getters on a fresh instance never return null.
	 * Setters store exactly what they are given, null included, with no trimming.
	 */
	private String treatyNo = "";
	private String reinsCode = "";
	private String accNo = "";
	private String sectionno = "";
	private String sectionedesc = "";
	private double riPremium = 0.0d;
	private double riCommission = 0.0d;
	private double tax = 0.0d;
	private double paidLoss = 0.0d;
	private double retained = 0.0d;
	private double released = 0.0d;
	private double interest = 0.0d;
	private double interstOnTax = 0.0d;
	private double cashLoss = 0.0d;
	/**
	 * balance is an independent field. Nothing here sums the premium, commission, tax, loss or
	 * interest fields into it.
	 */
	private double balance = 0.0d;
	private double osloss = 0.0d;
	private String remarks = "";
	private String currency = "";
	private String belongType = "";// 业务类型
	private String reinsName = "";// 分入公司
	/**
	 * shareRate is stored as passed. This class fixes no scale for it.
	 */
	private double shareRate = 0.0d;// 份额
	private String accPeriod = "";// 账期
	private double paidValue = 0.0d;// 支付金额
	/**
	 * createDate, updateDate, dueDate and pigeonholeDate are Strings, so sorting or comparing them
	 * gives correct date order only if callers write one consistent format.
	 */
	private String createDate = "";// 制单日期
	private String updateDate = "";// 修改日期
	private String dueDate = "";// 支付日期
	private String pigeonholeDate = "";// 归档日期
	

	public String getAccNo() {
		return accNo;
	}

	public String getTreatyNo() {
		return treatyNo;
	}

	public double getCashLoss() {
		return cashLoss;
	}

	public double getRiPremium() {
		return riPremium;
	}

	public double getOsloss() {
		return osloss;
	}

	public double getReleased() {
		return released;
	}

	public double getInterstOnTax() {
		return interstOnTax;
	}

	public double getTax() {
		return tax;
	}

	public String getSectionno() {
		return sectionno;
	}

	public double getBalance() {
		return balance;
	}

	public String getSectionedesc() {
		return sectionedesc;
	}

	public double getInterest() {
		return interest;
	}

	public double getPaidLoss() {
		return paidLoss;
	}

	public String getReinsCode() {
		return reinsCode;
	}

	public double getRetained() {
		return retained;
	}

	public String getRemarks() {
		return remarks;
	}

	/**
	 * Getters and setters are not paired in order; the matching getRiCommission appears further
	 * down.
	 */
	public void setRiCommission(double riCommission) {
		this.riCommission = riCommission;
	}
	
	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public void setTreatyNo(String treatyNo) {
		this.treatyNo = treatyNo;
	}

	public void setCashLoss(double cashLoss) {
		this.cashLoss = cashLoss;
	}

	public void setRiPremium(double riPremium) {
		this.riPremium = riPremium;
	}

	public void setOsloss(double osloss) {
		this.osloss = osloss;
	}

	public void setReleased(double released) {
		this.released = released;
	}

	public void setInterstOnTax(double interstOnTax) {
		this.interstOnTax = interstOnTax;
	}

	public void setTax(double tax) {
		this.tax = tax;
	}

	public void setSectionno(String sectionno) {
		this.sectionno = sectionno;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setSectionedesc(String sectionedesc) {
		this.sectionedesc = sectionedesc;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public void setPaidLoss(double paidLoss) {
		this.paidLoss = paidLoss;
	}

	public void setReinsCode(String reinsCode) {
		this.reinsCode = reinsCode;
	}

	public void setRetained(double retained) {
		this.retained = retained;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public double getRiCommission() {
		return riCommission;
	}

	public void setBelongType(String belongType) {
		this.belongType = belongType;
	}

	public String getBelongType() {
		return belongType;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrency() {
		return currency;
	}

	public void setReinsName(String reinsName) {
		this.reinsName = reinsName;
	}

	public String getReinsName() {
		return reinsName;
	}

	public void setShareRate(double shareRate) {
		this.shareRate = shareRate;
	}

	public double getShareRate() {
		return shareRate;
	}

	public String getAccPeriod() {
		return accPeriod;
	}

	public void setAccPeriod(String accPeriod) {
		this.accPeriod = accPeriod;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public double getPaidValue() {
		return paidValue;
	}

	public void setPaidValue(double paidValue) {
		// Set independently of balance and of every other amount, with no sign check.
		this.paidValue = paidValue;
	}

	public String getPigeonholeDate() {
		return pigeonholeDate;
	}

	public void setPigeonholeDate(String pigeonholeDate) {
		this.pigeonholeDate = pigeonholeDate;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

}
