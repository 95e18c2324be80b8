/*
 * Carries the values of a coinsurance policy query page as a Struts form bean. It has String
 * fields that the request fills through setters and one Collection that is set for the page to
 * read. No method derives one field from another, and validation and reset are both overridden
 * with no effect on the fields. Data moves in through the setters and out through the getters
 * unchanged.
 */
package com.sylarix.reins.out.ui.view.formbean;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class FcoPolicyForm extends AbstractForm {
	/**
	 * Each String field starts as "", so getters return an empty string rather than null until
	 * set. A setter given null stores null as it is.
	 */
	private String policyNo = ""; // 保单号

	private String coinsMode = ""; // 共保方式

	private String riskClass = ""; // 保险大类

	private String riskCode = ""; // 险种代码

	private String comCode = ""; // 机构代码

	private String comName = ""; // 机构名称

	private String uwYear = ""; // 承保年度

	private String currency = ""; // 币别

	private String noticeNo = ""; // 通知书号

	private String updaterCode = ""; // 分入公司操作人

	private String startDate = ""; // 起保日

	/**
	 * startDate2 and reportDate2 are stored independently of startDate and reportDate. Nothing
	 * here checks their order or date format.
	 */
	private String startDate2 = ""; // 起保日2

	private String reportDate = ""; // 匯報日期

	private String reportDate2 = ""; // 匯報日期2

	private String intention = ""; // 意向

	private String mainPolicyNo = ""; // 主保单号

	private String insuredName = ""; // 被保险人名称

	private String productNature = ""; // 保险性质

	private String transMode = ""; // 交易模式

	private String regionFlag = ""; // 地域代码

	private String riskKind = ""; // 风险类型

	private String reportStatus = ""; // 匯報狀態

	/**
	 * This field starts as null, so a page reading it before it is set gets null, not an empty
	 * list. The raw Collection type leaves element types unchecked.
	 */
	private Collection fcoPolicyList = null; // 查询返回的分入共保保单信息列表

	
	/**
	 * Struts calls each setter with the request parameter whose name matches the property, and the
	 * value is stored without trimming or conversion.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	
	public void setCoinsMode(String coinsMode) {
		this.coinsMode = coinsMode;
	}

	
	public void setRiskClass(String riskClass) {
		this.riskClass = riskClass;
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

	
	public void setUwYear(String uwYear) {
		this.uwYear = uwYear;
	}

	
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	
	public void setNoticeNo(String noticeNo) {
		this.noticeNo = noticeNo;
	}

	
	public void setUpdaterCode(String updaterCode) {
		this.updaterCode = updaterCode;
	}

	
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	
	public void setStartDate2(String startDate2) {
		this.startDate2 = startDate2;
	}

	
	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}

	
	public void setReportDate2(String reportDate2) {
		this.reportDate2 = reportDate2;
	}

	
	public void setIntention(String intention) {
		this.intention = intention;
	}

	
	public void setMainPolicyNo(String mainPolicyNo) {
		this.mainPolicyNo = mainPolicyNo;
	}

	
	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	
	public void setProductNature(String productNature) {
		this.productNature = productNature;
	}

	
	public void setTransMode(String transMode) {
		this.transMode = transMode;
	}

	
	public void setRegionFlag(String regionFlag) {
		this.regionFlag = regionFlag;
	}

	
	public void setRiskKind(String riskKind) {
		this.riskKind = riskKind;
	}

	
	public void setReportStatus(String reportStatus) {
		this.reportStatus = reportStatus;
	}

	
	public void setFcoPolicyList(Collection fcoPolicyList) {
		this.fcoPolicyList = fcoPolicyList;
	}

	
	public String getPolicyNo() {
		return policyNo;
	}

	
	public String getCoinsMode() {
		return coinsMode;
	}

	
	public String getRiskClass() {
		return riskClass;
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

	
	public String getUwYear() {
		return uwYear;
	}

	
	public String getCurrency() {
		return currency;
	}

	
	public String getNoticeNo() {
		return noticeNo;
	}

	
	public String getUpdaterCode() {
		return updaterCode;
	}

	
	public String getStartDate() {
		return startDate;
	}

	
	public String getStartDate2() {
		return startDate2;
	}

	
	public String getReportDate() {
		return reportDate;
	}

	
	public String getReportDate2() {
		return reportDate2;
	}

	
	public String getIntention() {
		return intention;
	}

	
	public String getMainPolicyNo() {
		return mainPolicyNo;
	}

	
	public String getInsuredName() {
		return insuredName;
	}

	
	public String getProductNature() {
		return productNature;
	}

	
	public String getTransMode() {
		return transMode;
	}

	
	public String getRegionFlag() {
		return regionFlag;
	}

	
	public String getRiskKind() {
		return riskKind;
	}

	
	public String getReportStatus() {
		return reportStatus;
	}

	
	/**
	 * This returns the same reference the setter stored, not a copy, so changes made through it
	 * change the form's list.
	 */
	public Collection getFcoPolicyList() {
		return fcoPolicyList;
	}

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        return null;
    }

    /**
     * The empty body replaces the inherited reset and does not call super.reset, so any reset
     * logic in the base class is skipped. Fields keep their earlier values on a reused instance.
     */
    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
    }

}
