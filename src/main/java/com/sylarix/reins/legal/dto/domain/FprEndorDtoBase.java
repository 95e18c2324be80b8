/*
 * Flat serializable bean carrying one record: thirteen text codes, four DateTime values and four
 * double amounts, each behind its own getter and setter. Every String setter passes its argument
 * through StringUtils.rightTrim before storing it. The DateTime and double setters store their
 * argument unchanged. No method reads any other field, so setters can run in any order and nothing
 * is derived or cross-checked.
 */
package com.sylarix.reins.legal.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FprEndorDtoBase implements Serializable {
    /**
     * Starts as an empty string rather than null, so a fresh object returns "" from every String
     * getter until a setter runs.
     */
    private String reportComCode = "";

    private String makeComCode = "";

    private String accPeriod = "";

    private String uwYear = "";

    private String classCode = "";

    private String riskCode = "";

    private String currency = "";

    private String policyNo = "";

    private String endorNo = "";

    private String insuredName = "";

    /**
     * Each DateTime field gets its own new DateTime per instance, so two fresh objects hold
     * separate date objects until a caller passes the same one to both.
     */
    private DateTime startDate = new DateTime();

    private DateTime endDate = new DateTime();

    private String itemName = "";

    private String reason = "";

    private DateTime endorDate = new DateTime();

    private double sumAmount = 0;

    private double sumPremium = 0;

    private double reinsAmount = 0;

    private double reinsPremium = 0;

    private DateTime inputDate = new DateTime();

    private String comCode = "";


	/**
	 * Leaves every field at its declared default, and no constructor takes values, so callers fill
	 * the bean through the setters.
	 */
	public FprEndorDtoBase() {
	}

	public void setReportComCode(String reportComCode) {
		// Keeps whatever StringUtils.rightTrim returns for the argument, not the argument itself,
		// and the getter hands back that result.
		this.reportComCode = StringUtils.rightTrim(reportComCode);
	}
	public String getReportComCode() {
		return reportComCode;
	}
	public void setMakeComCode(String makeComCode) {
		this.makeComCode = StringUtils.rightTrim(makeComCode);
	}
	public String getMakeComCode() {
		return makeComCode;
	}
	public void setAccPeriod(String accPeriod) {
		this.accPeriod = StringUtils.rightTrim(accPeriod);
	}
	public String getAccPeriod() {
		return accPeriod;
	}
	public void setUwYear(String uwYear) {
		this.uwYear = StringUtils.rightTrim(uwYear);
	}
	public String getUwYear() {
		return uwYear;
	}
	public void setClassCode(String classCode) {
		this.classCode = StringUtils.rightTrim(classCode);
	}
	public String getClassCode() {
		return classCode;
	}
	public void setRiskCode(String riskCode) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}
	public String getRiskCode() {
		return riskCode;
	}
	public void setCurrency(String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}
	public String getCurrency() {
		return currency;
	}
	public void setPolicyNo(String policyNo) {
		this.policyNo = StringUtils.rightTrim(policyNo);
	}
	public String getPolicyNo() {
		return policyNo;
	}
	public void setEndorNo(String endorNo) {
		this.endorNo = StringUtils.rightTrim(endorNo);
	}
	public String getEndorNo() {
		return endorNo;
	}
	public void setInsuredName(String insuredName) {
		this.insuredName = StringUtils.rightTrim(insuredName);
	}
	public String getInsuredName() {
		return insuredName;
	}
	/**
	 * Unlike the String setters, this stores the reference with no trimming or check, so a null
	 * argument replaces the default and getStartDate then returns null.
	 */
	public void setStartDate(DateTime startDate) {
		this.startDate = startDate;
	}
	public DateTime getStartDate() {
		return startDate;
	}
	public void setEndDate(DateTime endDate) {
		this.endDate = endDate;
	}
	public DateTime getEndDate() {
		return endDate;
	}
	public void setItemName(String itemName) {
		this.itemName = StringUtils.rightTrim(itemName);
	}
	public String getItemName() {
		return itemName;
	}
	public void setReason(String reason) {
		this.reason = StringUtils.rightTrim(reason);
	}
	public String getReason() {
		return reason;
	}
	public void setEndorDate(DateTime endorDate) {
		this.endorDate = endorDate;
	}
	public DateTime getEndorDate() {
		return endorDate;
	}
	/**
	 * Stored as a raw double with no rounding or sign check, so negative or fractional amounts
	 * pass through as given.
	 */
	public void setSumAmount(double sumAmount) {
		this.sumAmount = sumAmount;
	}
	public double getSumAmount() {
		return sumAmount;
	}
	public void setSumPremium(double sumPremium) {
		this.sumPremium = sumPremium;
	}
	public double getSumPremium() {
		return sumPremium;
	}
	public void setReinsAmount(double reinsAmount) {
		this.reinsAmount = reinsAmount;
	}
	public double getReinsAmount() {
		return reinsAmount;
	}
	public void setReinsPremium(double reinsPremium) {
		this.reinsPremium = reinsPremium;
	}
	public double getReinsPremium() {
		return reinsPremium;
	}
	public void setInputDate(DateTime inputDate) {
		this.inputDate = inputDate;
	}
	public DateTime getInputDate() {
		return inputDate;
	}
	public void setComCode(String comCode) {
		this.comCode = StringUtils.rightTrim(comCode);
	}
	public String getComCode() {
		return comCode;
	}

}
