/*
 * Holds the state of an endorsement page as a Struts form bean, with String properties for policy,
 * endorsement, clause, coinsurance and item detail values, plus five Collection properties for
 * lists the page shows. Data comes in only through the public setters, which Struts calls with
 * request parameters matched by property name. Data goes out through the getters the view reads.
 * No method reads one field to compute another, so every value is exactly what was last set.
 * validate always returns null and reset leaves every field untouched.
 */
package com.sylarix.reins.out.ui.view.formbean;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class EndorForm extends ActionForm {
	
    /**
     * Every String field starts as an empty string, so a getter returns "" rather than null until
     * its setter runs. A setter given null stores null, and nothing here turns it back into "".
     */
    private String endorNo					= ""	;
	private String policyNo					= ""	;
	private String classCode					= ""	;
	private String riskCode					= ""	;
	private String comCode					= ""	;
	private String comName					= ""	;
	private String insuredName					= ""	;
	private String uwYear					= ""	;
	
	/**
	 * currency is held apart from siCurrency and trCurrency further down, and setting one of them
	 * never changes the others.
	 */
	private String currency					= ""	;
	private String noticeNo					= ""	;
	private String startDate					= ""	;
	/**
	 * startDate2, reportDate2 and endorDate2 are stored independently of their unsuffixed
	 * partners. No code here compares a pair or checks that either value is a date, so order and
	 * format are not enforced by this form.
	 */
	private String startDate2                   = ""    ;
	private String	updaterCode					= ""	;
	private String	reportDate					= ""	;
	private String	reportDate2					= ""	;
	
	private String endorType					= ""	;
	private String endorDate					= ""	;
	private String endorDate2                   = ""    ;
	private String intention					= ""	;
	private String reinsMode					= ""	;
	private String reportStatus					= ""	;
	/**
	 * ifReback and ifReins are flag-like values kept as Strings, so any yes or no is whatever text
	 * was passed in. Nothing here limits them to fixed values.
	 */
	private String ifReback					= ""	;
	private String ifReins					= ""	;
	private String operateType                 = ""     ;
	private String mainPolicyNo				= ""	;
	private String endorDesc				= ""	;
	private String endDate					= ""	;
	
	private String riskKind					= ""	;
	private String itemName					= ""	;
	/**
	 * Rates, amounts and premiums, including the Chg and Ex variants, are held as text, not
	 * numbers. Nothing here parses them, so a value such as "1,000.50" or "abc" is stored
	 * unchanged and must be parsed before any arithmetic.
	 */
	private String rate					= ""	;
	private String amount					= ""	;
	private String premium					= ""	;
	private String amountChg					= ""	;
	private String premiumChg					= ""	;
	
	private String tempReins					= ""	;
	private String coReins					= ""	;
	
	private String clauseCode					= ""	;
	private String clauseTitle					= ""	;
	
	private String coinsType					= ""	;
	private String coinsCode					= ""	;
	private String coinsName					= ""	;
	private String shareRate					= ""	;
	private String retentionRate					= ""	;
	
//	明细信息
	private String kindCode					= ""	;
	private String postCode					= ""	;
	private String itemAddr					= ""	;
	private String calculateFlag                     = ""     ;
	private String siCurrency					= ""	;
	private String trCurrency					= ""	;	
	/**
	 * exchRate is stored beside siCurrency and trCurrency but never applied here. amountEx and
	 * premiumEx are filled by their own setters, not derived from amount times exchRate, so this
	 * form does not keep them consistent with each other.
	 */
	private String exchRate					= ""	;
    private String amountEx					= ""	;	
    private String amountExChg					= ""	;	
    private String premiumEx					= ""	;	
    private String premiumExChg					= ""	;	
	
//	显示字段
	private Collection fpoEndorList               = null;
	private Collection fpoClauseList              = null;
	private Collection fpoCoinsList               = null;
	private Collection fpoItemList                = null;
	private Collection fpoTotList                 = null;

	
	/**
	 * Struts fills this property from a request parameter named endorNo when it populates the
	 * form, and each String setter below is matched the same way by its property name.
	 */
	public void setEndorNo(String endorNo) {
		this.endorNo = endorNo;
	}
	
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	
	
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	
	
	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}
	
	
	public void setComCode(String comCode) {
		this.comCode = comCode;
	}
	
	
	public void setComName(String comName) {
		this.comName = comName;
	}
	
	
	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}
	
	
	public void setUwYear(String uwYear) {
		this.uwYear = uwYear;
	}
	
	
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	
	
	public void setNoticeNo(String noticeNo) {
		this.noticeNo = noticeNo;
	}
	
	
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	
	
	public void setStartDate2(String startDate2) {
		this.startDate2 = startDate2;
	}
	
	
	public void setUpdaterCode(String updaterCode) {
		this.updaterCode = updaterCode;
	}
	
	
	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}
	
	
	public void setReportDate2(String reportDate2) {
		this.reportDate2 = reportDate2;
	}
	
	
	public void setEndorType(String endorType) {
		this.endorType = endorType;
	}
	
	
	public void setEndorDate(String endorDate) {
		this.endorDate = endorDate;
	}
	
	
	public void setEndorDate2(String endorDate2) {
		this.endorDate2 = endorDate2;
	}
	
	
	public void setIntention(String intention) {
		this.intention = intention;
	}
	
	
	public void setReinsMode(String reinsMode) {
		this.reinsMode = reinsMode;
	}
	
	
	public void setReportStatus(String reportStatus) {
		this.reportStatus = reportStatus;
	}
	
	
	public void setIfReback(String ifReback) {
		this.ifReback = ifReback;
	}
	
	
	public void setIfReins(String ifReins) {
		this.ifReins = ifReins;
	}
	
	
	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}
	
	
	public void setMainPolicyNo(String mainPolicyNo) {
		this.mainPolicyNo = mainPolicyNo;
	}
	
	
	public void setEndorDesc(String endorDesc) {
		this.endorDesc = endorDesc;
	}
	
	
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
	
	public void setRiskKind(String riskKind) {
		this.riskKind = riskKind;
	}
	
	
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	
	
	public void setRate(String rate) {
		this.rate = rate;
	}
	
	
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
	
	public void setPremium(String premium) {
		this.premium = premium;
	}
	
	
	public void setAmountChg(String amountChg) {
		this.amountChg = amountChg;
	}
	
	
	public void setPremiumChg(String premiumChg) {
		this.premiumChg = premiumChg;
	}
	
	
	public void setTempReins(String tempReins) {
		this.tempReins = tempReins;
	}
	
	
	public void setCoReins(String coReins) {
		this.coReins = coReins;
	}
	
	
	public void setClauseCode(String clauseCode) {
		this.clauseCode = clauseCode;
	}
	
	
	public void setClauseTitle(String clauseTitle) {
		this.clauseTitle = clauseTitle;
	}
	
	
	public void setCoinsType(String coinsType) {
		this.coinsType = coinsType;
	}
	
	
	public void setCoinsCode(String coinsCode) {
		this.coinsCode = coinsCode;
	}
	
	
	public void setCoinsName(String coinsName) {
		this.coinsName = coinsName;
	}
	
	
	public void setShareRate(String shareRate) {
		this.shareRate = shareRate;
	}
	
	
	public void setRetentionRate(String retentionRate) {
		this.retentionRate = retentionRate;
	}
	
	
	public void setKindCode(String kindCode) {
		this.kindCode = kindCode;
	}
	
	
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	
	
	public void setItemAddr(String itemAddr) {
		this.itemAddr = itemAddr;
	}
	
	
	public void setCalculateFlag(String calculateFlag) {
		this.calculateFlag = calculateFlag;
	}
	
	
	public void setSiCurrency(String siCurrency) {
		this.siCurrency = siCurrency;
	}
	
	
	public void setTrCurrency(String trCurrency) {
		this.trCurrency = trCurrency;
	}
	
	
	public void setExchRate(String exchRate) {
		this.exchRate = exchRate;
	}
	
	
	public void setAmountEx(String amountEx) {
		this.amountEx = amountEx;
	}
	
	
	public void setAmountExChg(String amountExChg) {
		this.amountExChg = amountExChg;
	}
	
	
	public void setPremiumEx(String premiumEx) {
		this.premiumEx = premiumEx;
	}
	
	
	public void setPremiumExChg(String premiumExChg) {
		this.premiumExChg = premiumExChg;
	}
	
	
	/**
	 * Each list setter stores the reference it is given without copying it. Passing null puts the
	 * list back in its initial state.
	 */
	public void setFpoEndorList(Collection fpoEndorList) {
		this.fpoEndorList = fpoEndorList;
	}
	
	
	public void setFpoClauseList(Collection fpoClauseList) {
		this.fpoClauseList = fpoClauseList;
	}
	
	
	public void setFpoCoinsList(Collection fpoCoinsList) {
		this.fpoCoinsList = fpoCoinsList;
	}
	
	
	public void setFpoItemList(Collection fpoItemList) {
		this.fpoItemList = fpoItemList;
	}
	
	
	public void setFpoTotList(Collection fpoTotList) {
		this.fpoTotList = fpoTotList;
	}
	
	
	/**
	 * Getters return the stored value with no trimming or defaulting, so a page sees exactly what
	 * the last setter stored, including null.
	 */
	public String getEndorNo() {
		return endorNo;
	}
	
	
	public String getPolicyNo() {
		return policyNo;
	}
	
	
	public String getClassCode() {
		return classCode;
	}
	
	
	public String getRiskCode() {
		return riskCode;
	}
	
	
	public String getComCode() {
		return comCode;
	}
	
	
	public String getComName() {
		return comName;
	}
	
	
	public String getInsuredName() {
		return insuredName;
	}
	
	
	public String getUwYear() {
		return uwYear;
	}
	
	
	public String getCurrency() {
		return currency;
	}
	
	
	public String getNoticeNo() {
		return noticeNo;
	}
	
	
	public String getStartDate() {
		return startDate;
	}
	
	
	public String getStartDate2() {
		return startDate2;
	}
	
	
	public String getUpdaterCode() {
		return updaterCode;
	}
	
	
	public String getReportDate() {
		return reportDate;
	}
	
	
	public String getReportDate2() {
		return reportDate2;
	}
	
	
	public String getEndorType() {
		return endorType;
	}
	
	
	public String getEndorDate() {
		return endorDate;
	}
	
	
	public String getEndorDate2() {
		return endorDate2;
	}
	
	
	public String getIntention() {
		return intention;
	}
	
	
	public String getReinsMode() {
		return reinsMode;
	}
	
	
	public String getReportStatus() {
		return reportStatus;
	}
	
	
	public String getIfReback() {
		return ifReback;
	}
	
	
	public String getIfReins() {
		return ifReins;
	}
	
	
	public String getOperateType() {
		return operateType;
	}
	
	
	public String getMainPolicyNo() {
		return mainPolicyNo;
	}
	
	
	public String getEndorDesc() {
		return endorDesc;
	}
	
	
	public String getEndDate() {
		return endDate;
	}
	
	
	public String getRiskKind() {
		return riskKind;
	}
	
	
	public String getItemName() {
		return itemName;
	}
	
	
	public String getRate() {
		return rate;
	}
	
	
	public String getAmount() {
		return amount;
	}
	
	
	public String getPremium() {
		return premium;
	}
	
	
	public String getAmountChg() {
		return amountChg;
	}
	
	
	public String getPremiumChg() {
		return premiumChg;
	}
	
	
	public String getTempReins() {
		return tempReins;
	}
	
	
	public String getCoReins() {
		return coReins;
	}
	
	
	public String getClauseCode() {
		return clauseCode;
	}
	
	
	public String getClauseTitle() {
		return clauseTitle;
	}
	
	
	public String getCoinsType() {
		return coinsType;
	}
	
	
	public String getCoinsCode() {
		return coinsCode;
	}
	
	
	public String getCoinsName() {
		return coinsName;
	}
	
	
	public String getShareRate() {
		return shareRate;
	}
	
	
	public String getRetentionRate() {
		return retentionRate;
	}
	
	
	public String getKindCode() {
		return kindCode;
	}
	
	
	public String getPostCode() {
		return postCode;
	}
	
	
	public String getItemAddr() {
		return itemAddr;
	}
	
	
	public String getCalculateFlag() {
		return calculateFlag;
	}
	
	
	public String getSiCurrency() {
		return siCurrency;
	}
	
	
	public String getTrCurrency() {
		return trCurrency;
	}
	
	
	public String getExchRate() {
		return exchRate;
	}
	
	
	public String getAmountEx() {
		return amountEx;
	}
	
	
	public String getAmountExChg() {
		return amountExChg;
	}
	
	
	public String getPremiumEx() {
		return premiumEx;
	}
	
	
	public String getPremiumExChg() {
		return premiumExChg;
	}
	
	
	/**
	 * This returns the live collection rather than a copy, so a caller that adds or removes
	 * elements changes what the form holds.
	 */
	public Collection getFpoEndorList() {
		return fpoEndorList;
	}
	
	
	public Collection getFpoClauseList() {
		return fpoClauseList;
	}
	
	
	public Collection getFpoCoinsList() {
		return fpoCoinsList;
	}
	
	
	public Collection getFpoItemList() {
		return fpoItemList;
	}
	
	
	public Collection getFpoTotList() {
		return fpoTotList;
	}
	

    /**
     * Struts reads a null result as no validation errors, so this form never stops a request from
     * reaching its action. Checks on dates, amounts or required values do not happen here.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        return null;
    }

    /**
     * Struts calls reset before it populates the form from a request. Because this body is empty,
     * a reused instance keeps the previous request's value for any parameter the new request
     * leaves out.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
    }
}
