/*
 * Holds the request-bound fields of one account record for a Struts action. Struts fills each
 * property through its setter by name, actions read the values back through the getters, and three
 * collections carry item and plan lists alongside them. Every scalar is kept as a String with no
 * parsing, trimming or checks, so dates, rates and amounts pass through exactly as given. validate
 * reports no errors and reset clears nothing, so the form accepts any input and, when reused,
 * keeps any values a new request does not overwrite.
 */
package com.sylarix.reins.out.ui.view.formbean;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Subclasses the Struts ActionForm so the controller can bind request parameters into it and hand
 * it to an action.
 */
public class AccForm extends ActionForm {
	/**
	 * Every field starts as null and stays null until its setter is called, so callers must handle
	 * null for any value missing from the request.
	 */
	private String fzAccAccNo;
	private String fzAccOptType;
	private String fzAccAccType;
	private String fzAccAccKind;
	private String fzAccComCode;
	private String fzAccInsuredName;
	/**
	 * Kept as text, and the form neither parses the date nor checks its format.
	 */
	private String fzAccDamageDate;
	private String fzAccTreatyNo;
	private String fzAccTreatyName;
	private String fzAccAccPeriod;
	private String fzAccRepolicyNo;
	private String fzAccRecertifyNo;
	private String fzAccDrCertifyNo;
	private String fzAccYourRef;
	private String fzAccFacFlag;
	private String fzAccReinsType;
	private String fzAccReinsCode;
	private String fzAccReinsName;
	private String fzAccPayCode;
	private String fzAccPayName;
	private String fzAccUwYear;
	private String fzAccClassCode;
	private String fzAccRiskCode;
	/**
	 * Share rate is held as a string with no numeric conversion or range check, so input such as
	 * "abc" or "150" is stored unchanged.
	 */
	private String fzAccShareRate;
	/**
	 * The three fields ending in 1 form their own currency, balance and rate group, stored apart
	 * from fzAccCurrency and fzAccBalance, and nothing here derives one pair from the other.
	 */
	private String fzAccCurrency1;
	private String fzAccBalance1;
	private String fzAccExchRate1;
	private String fzAccCurrency;
	private String fzAccBalance;
	private String fzAccOsLoss;
	private String fzAccRemarks;
	private String fzAccMemo;
	private String fzAccSepeFlag;
	private String fzAccSettleType;
	private String fzAccMakeComCode;
	private String fzAccAccDate;
	/**
	 * Creator and updater codes and their times are plain strings that this form never fills in
	 * itself, so callers must set them.
	 */
	private String fzAccCreaterCode;
	private String fzAccCreateDTime;
	private String fzAccUpdaterCode;
	private String fzAccUpdateDTime;
	private String fzAccBelongType;
	private String fzAccBusinessFlag;
	private String fzAccFlag;
	/**
	 * Raw collections with no declared element type, so whoever sets them decides what the
	 * elements are.
	 */
	private Collection fzItemList;
	private Collection fzPlanMainList;
	private Collection fzPlanDetailList;

	/**
	 * The public no-argument constructor lets Struts create the form by reflection.
	 */
	public AccForm() {
		super();
	}

	/**
	 * Struts calls setters like this one when a request parameter named fzAccAccNo matches the
	 * property, so renaming a setter breaks binding from the page.
	 */
	public void setFzAccAccNo(String AccAccNo) {
		fzAccAccNo = AccAccNo;
	}

	/**
	 * Getters return the field unchanged, possibly null, with no default to an empty string.
	 */
	public String getFzAccAccNo() {
		return this.fzAccAccNo;
	}

	public void setFzAccOptType(String AccOptType) {
		fzAccOptType = AccOptType;
	}

	public String getFzAccOptType() {
		return this.fzAccOptType;
	}

	public void setFzAccAccType(String AccAccType) {
		fzAccAccType = AccAccType;
	}

	public String getFzAccAccType() {
		return this.fzAccAccType;
	}

	public void setFzAccAccKind(String AccAccKind) {
		fzAccAccKind = AccAccKind;
	}

	public String getFzAccAccKind() {
		return this.fzAccAccKind;
	}

	/**
	 * Assigns through this because the parameter shares the field's name; without it the
	 * assignment would reach only the parameter.
	 */
	public void setFzAccComCode(String fzAccComCode) {
		this.fzAccComCode = fzAccComCode;
	}

	public String getfzAccComCode() {
		return this.fzAccComCode;
	}

	public void setFzAccInsuredName(String AccInsuredName) {
		fzAccInsuredName = AccInsuredName;
	}

	public String getFzAccInsuredName() {
		return this.fzAccInsuredName;
	}

	public void setFzAccDamageDate(String AccDamageDate) {
		fzAccDamageDate = AccDamageDate;
	}

	public String getFzAccDamageDate() {
		return this.fzAccDamageDate;
	}

	public void setFzAccTreatyNo(String AccTreatyNo) {
		fzAccTreatyNo = AccTreatyNo;
	}

	public String getFzAccTreatyNo() {
		return this.fzAccTreatyNo;
	}

	public void setFzAccTreatyName(String AccTreatyName) {
		fzAccTreatyName = AccTreatyName;
	}

	public String getFzAccTreatyName() {
		return this.fzAccTreatyName;
	}

	public void setFzAccAccPeriod(String AccAccPeriod) {
		fzAccAccPeriod = AccAccPeriod;
	}

	public String getFzAccAccPeriod() {
		return this.fzAccAccPeriod;
	}

	public void setFzAccRepolicyNo(String AccRepolicyNo) {
		fzAccRepolicyNo = AccRepolicyNo;
	}

	public String getFzAccRepolicyNo() {
		return this.fzAccRepolicyNo;
	}

	public void setFzAccRecertifyNo(String AccRecertifyNo) {
		fzAccRecertifyNo = AccRecertifyNo;
	}

	public String getFzAccRecertifyNo() {
		return this.fzAccRecertifyNo;
	}

	public void setFzAccDrCertifyNo(String AccDrCertifyNo) {
		fzAccDrCertifyNo = AccDrCertifyNo;
	}

	public String getFzAccDrCertifyNo() {
		return this.fzAccDrCertifyNo;
	}

	public void setFzAccYourRef(String AccYourRef) {
		fzAccYourRef = AccYourRef;
	}

	public String getFzAccYourRef() {
		return this.fzAccYourRef;
	}

	public void setFzAccFacFlag(String AccFacFlag) {
		fzAccFacFlag = AccFacFlag;
	}

	public String getFzAccFacFlag() {
		return this.fzAccFacFlag;
	}

	public void setFzAccReinsType(String AccReinsType) {
		fzAccReinsType = AccReinsType;
	}

	public String getFzAccReinsType() {
		return this.fzAccReinsType;
	}

	public void setFzAccReinsCode(String AccReinsCode) {
		fzAccReinsCode = AccReinsCode;
	}

	public String getFzAccReinsCode() {
		return this.fzAccReinsCode;
	}

	public void setFzAccReinsName(String AccReinsName) {
		fzAccReinsName = AccReinsName;
	}

	public String getFzAccReinsName() {
		return this.fzAccReinsName;
	}

	public void setFzAccPayCode(String AccPayCode) {
		fzAccPayCode = AccPayCode;
	}

	public String getFzAccPayCode() {
		return this.fzAccPayCode;
	}

	public void setFzAccPayName(String AccPayName) {
		fzAccPayName = AccPayName;
	}

	public String getFzAccPayName() {
		return this.fzAccPayName;
	}

	public void setFzAccUwYear(String AccUwYear) {
		fzAccUwYear = AccUwYear;
	}

	public String getFzAccUwYear() {
		return this.fzAccUwYear;
	}

	public void setFzAccClassCode(String AccClassCode) {
		fzAccClassCode = AccClassCode;
	}

	public String getFzAccClassCode() {
		return this.fzAccClassCode;
	}

	public void setFzAccRiskCode(String AccRiskCode) {
		fzAccRiskCode = AccRiskCode;
	}

	public String getFzAccRiskCode() {
		return this.fzAccRiskCode;
	}

	public void setFzAccShareRate(String AccShareRate) {
		fzAccShareRate = AccShareRate;
	}

	public String getFzAccShareRate() {
		return this.fzAccShareRate;
	}

	public void setFzAccCurrency1(String AccCurrency1) {
		fzAccCurrency1 = AccCurrency1;
	}

	public String getFzAccCurrency1() {
		return this.fzAccCurrency1;
	}

	public void setFzAccBalance1(String AccBalance1) {
		fzAccBalance1 = AccBalance1;
	}

	public String getFzAccBalance1() {
		return this.fzAccBalance1;
	}

	public void setFzAccExchRate1(String AccExchRate1) {
		fzAccExchRate1 = AccExchRate1;
	}

	public String getFzAccExchRate1() {
		return this.fzAccExchRate1;
	}

	public void setFzAccCurrency(String AccCurrency) {
		fzAccCurrency = AccCurrency;
	}

	public String getFzAccCurrency() {
		return this.fzAccCurrency;
	}

	/**
	 * The balance is text, so any arithmetic must parse it first, and a blank or malformed value
	 * fails only where it is parsed.
	 */
	public void setFzAccBalance(String AccBalance) {
		fzAccBalance = AccBalance;
	}

	public String getFzAccBalance() {
		return this.fzAccBalance;
	}

	public void setFzAccOsLoss(String AccOsLoss) {
		fzAccOsLoss = AccOsLoss;
	}

	public String getFzAccOsLoss() {
		return this.fzAccOsLoss;
	}

	public void setFzAccRemarks(String AccRemarks) {
		fzAccRemarks = AccRemarks;
	}

	public String getFzAccRemarks() {
		return this.fzAccRemarks;
	}

	public void setFzAccMemo(String AccMemo) {
		fzAccMemo = AccMemo;
	}

	public String getFzAccMemo() {
		return this.fzAccMemo;
	}

	public void setFzAccSepeFlag(String AccSepeFlag) {
		fzAccSepeFlag = AccSepeFlag;
	}

	public String getFzAccSepeFlag() {
		return this.fzAccSepeFlag;
	}

	public void setFzAccSettleType(String AccSettleType) {
		fzAccSettleType = AccSettleType;
	}

	public String getFzAccSettleType() {
		return this.fzAccSettleType;
	}

	public void setFzAccMakeComCode(String AccMakeComCode) {
		fzAccMakeComCode = AccMakeComCode;
	}

	public String getFzAccMakeComCode() {
		return this.fzAccMakeComCode;
	}

	public void setFzAccAccDate(String AccAccDate) {
		fzAccAccDate = AccAccDate;
	}

	public String getFzAccAccDate() {
		return this.fzAccAccDate;
	}

	public void setFzAccCreaterCode(String AccCreaterCode) {
		fzAccCreaterCode = AccCreaterCode;
	}

	public String getFzAccCreaterCode() {
		return this.fzAccCreaterCode;
	}

	public void setFzAccCreateDTime(String AccCreateDTime) {
		fzAccCreateDTime = AccCreateDTime;
	}

	public String getFzAccCreateDTime() {
		return this.fzAccCreateDTime;
	}

	public void setFzAccUpdaterCode(String AccUpdaterCode) {
		fzAccUpdaterCode = AccUpdaterCode;
	}

	public String getFzAccUpdaterCode() {
		return this.fzAccUpdaterCode;
	}

	public void setFzAccUpdateDTime(String AccUpdateDTime) {
		fzAccUpdateDTime = AccUpdateDTime;
	}

	public String getFzAccUpdateDTime() {
		return this.fzAccUpdateDTime;
	}

	public void setFzAccBelongType(String AccBelongType) {
		fzAccBelongType = AccBelongType;
	}

	public String getFzAccBelongType() {
		return this.fzAccBelongType;
	}

	public void setFzAccBusinessFlag(String AccBusinessFlag) {
		fzAccBusinessFlag = AccBusinessFlag;
	}

	public String getFzAccBusinessFlag() {
		return this.fzAccBusinessFlag;
	}

	public void setFzAccFlag(String AccFlag) {
		fzAccFlag = AccFlag;
	}

	public String getFzAccFlag() {
		return this.fzAccFlag;
	}

	/**
	 * Returns the stored collection itself, not a copy, so changes a caller makes to it show up in
	 * the form.
	 */
	public Collection getFzItemList() {
		return fzItemList;
	}

	/**
	 * Stores the caller's collection reference, and a null passed in is later returned unchanged.
	 */
	public void setFzItemList(Collection fzItemList) {
		this.fzItemList = fzItemList;
	}

	public Collection getFzPlanMainList() {
		return fzPlanMainList;
	}

	public void setFzPlanMainList(Collection fzPlanMainList) {
		this.fzPlanMainList = fzPlanMainList;
	}

	public Collection getFzPlanDetailList() {
		return fzPlanDetailList;
	}

	public void setFzPlanDetailList(Collection fzPlanDetailList) {
		this.fzPlanDetailList = fzPlanDetailList;
	}

	/**
	 * Returning null tells Struts there are no validation errors, so every submission reaches the
	 * action whatever the field values.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest req) {
		return null;
	}

	/**
	 * Left empty, so nothing is cleared before Struts populates the form, and with a
	 * session-scoped form, fields missing from a new request keep their old values.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest req) {
	}
}
