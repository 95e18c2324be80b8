/*
 * Holds the fields of a repayment-related screen as a Struts form bean. Struts fills the string
 * properties from request parameters through the setters, and pages read them back through the
 * getters. Four raw collections carry row data that other code prepares for display. Strings start
 * as an empty string and collections as null, so a property that is never set reads back as "" or
 * null. reset and validate do nothing, so this class neither clears nor checks any field between
 * population and the action that uses it.
 */
package com.sylarix.reins.out.ui.view.formbean;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class FloRepayForm extends ActionForm{
  private String repayNo="";
  private String payNo="";         
  private String mainClaimNo="";   //主理赔编号
  private String claimNo="";       //理赔编号
  private String policyNo="";      //保单号
  /**
   * Separate from policyNo. It is written only by setRepolicyNo and read only by getRepolicyNo.
   */
  private String repolicyNo="";    //保单号
  private String damageDate="";    //损失发生日期
  /**
   * Stored independently of damageDate. Nothing in this class compares the two or enforces an
   * order between them.
   */
  private String damageDate2="";    //损失发生日期
  private String classCode="";     //险类代码
  private String riskCode="";      //险种代码
  private String startDate="";     //保险起期
  /**
   * Independent of startDate, and no ordering rule is applied here; endDate has no second
   * counterpart.
   */
  private String startDate2="";     //保险起期
  private String endDate="";       //保险止期
  private String comCode="";       //机构编号
  private String comName="";       //机构名称
  private String insuredName="";   //被保险人
  private String updaterCode="";   //经办人
  private String treatyNo="";      //协议号
  private String damageCode="";    //出险原因
  private String damageReason="";  //出险原因
  private String uwYear="";        //业务年度
  private String reportDate="";    //报案日
  /**
   * Independent of reportDate, like the other "2" fields, with no check that it is later than or
   * equal to reportDate.
   */
  private String reportDate2="";    //报案日
  private String currency="";      //币别
  /**
   * Kept as text, so the form does no numeric parsing, rounding or currency conversion on it.
   */
  private String amount="";        //币值
  private String endCaseFlag="";   //结案标志
  private String endCaseDate="";   //结案日期
  private String sumFee="";        //合计费用
  private String sumPay="";        //合计赔款
  /**
   * Holds only what is set. The form never derives it from sumFee and sumPay, so keeping the three
   * consistent is up to the caller.
   */
  private String sumTotal="";      //总计
  private String outStanding="";
  private String reportStatus="";
  private String remarks="";
  private String ifReback="";      //是否摊回
  private String ifCheck="";       //是否审核
  private String ifRepayed="";     //是否追偿
  /**
   * Raw Collection, so this class does not fix the element type and callers must cast the
   * elements. It stays null until set, so callers must check for null before iterating.
   */
  private Collection floRepayList=null;
  private Collection floReItemList=null;
  private Collection floSharePayedList=null;
  private Collection floShareNoPayedList=null;
  /**
   * Like every string field here, it stays "" unless a setter or a request parameter supplies a
   * value.
   */
  private String operateType="";  //操作类型    
	 
	 public void setRepayNo(String repayNo) {
	     this.repayNo = repayNo;
	 }
	 public void setPayNo(String payNo) {
	     this.payNo = payNo;
	 }
	 public void setMainClaimNo(String mainClaimNo) {
	     this.mainClaimNo = mainClaimNo;
	 }
	 public void setClaimNo(String claimNo) {
	     this.claimNo = claimNo;
	 }
	 public void setPolicyNo(String policyNo) {
	     this.policyNo = policyNo;
	 }
	 /**
	  * The parameter is named policyNo, but only repolicyNo is assigned, and the policyNo field
	  * keeps whatever it already held.
	  */
	 public void setRepolicyNo(String policyNo) {
	     this.repolicyNo = policyNo;
	 }
	 public void setDamageDate(String damageDate) {
	     this.damageDate = damageDate;
	 }
	 public void setDamageDate2(String damageDate2) {
	     this.damageDate2 = damageDate2;
	 }
	 public void setClassCode(String classCode) {
	     this.classCode = classCode;
	 }
	 public void setRiskCode(String riskCode) {
	     this.riskCode = riskCode;
	 }
	 public void setStartDate(String startDate) {
	     this.startDate = startDate;
	 }
	 public void setStartDate2(String startDate2) {
	     this.startDate2 = startDate2;
	 }
	 public void setEndDate(String endDate) {
	     this.endDate = endDate;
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
	 public void setUpdaterCode(String updaterCode) {
	     this.updaterCode = updaterCode;
	 }
	 public void setTreatyNo(String treatyNo) {
	     this.treatyNo = treatyNo;
	 }
	 public void setDamageCode(String damageCode) {
	     this.damageCode = damageCode;
	 }
	 public void setDamageReason(String damageReason) {
	     this.damageReason = damageReason;
	 }
	 public void setUwYear(String uwYear) {
	     this.uwYear = uwYear;
	 }
	 public void setReportDate(String reportDate) {
	     this.reportDate = reportDate;
	 }
	 public void setReportDate2(String reportDate2) {
	     this.reportDate2 = reportDate2;
	 }
	 public void setCurrency(String currency) {
	     this.currency = currency;
	 }
	 /**
	  * Accepts any string, including null. After a null is passed, getAmount returns null rather
	  * than the initial empty string.
	  */
	 public void setAmount(String amount) {
	     this.amount = amount;
	 }
	 public void setEndCaseFlag(String endCaseFlag) {
	     this.endCaseFlag = endCaseFlag;
	 }
	 public void setEndCaseDate(String endCaseDate) {
	     this.endCaseDate = endCaseDate;
	 }
	 public void setSumFee(String sumFee) {
	     this.sumFee = sumFee;
	 }
	 public void setSumPay(String sumPay) {
	     this.sumPay = sumPay;
	 }
	 public void setSumTotal(String sumTotal) {
	     this.sumTotal = sumTotal;
	 }
	 
	 public void setOutStanding(String outStanding) {
	     this.outStanding = outStanding;
	 }
	 public void setRemarks(String remarks) {
	     this.remarks = remarks;
	 }
	 public void setIfReback(String ifReback) {
	     this.ifReback = ifReback;
	 }
	 public void setIfCheck(String ifCheck) {
	     this.ifCheck = ifCheck;
	 }
	 public void setIfRepayed(String ifRepayed) {
	     this.ifRepayed = ifRepayed;
	 }
	 /**
	  * Stores the caller's reference as given, so later changes to that collection show through
	  * getFloRepayList.
	  */
	 public void setFloRepayList(Collection floRepayList) {
	     this.floRepayList = floRepayList;
	 }
	 public void setFloReItemList(Collection floReItemList) {
	     this.floReItemList = floReItemList;
	 }
	 public void setFloSharePayedList(Collection floSharePayedList) {
	     this.floSharePayedList = floSharePayedList;
	 }
	 public void setFloShareNoPayedList(Collection floShareNoPayedList) {
	     this.floShareNoPayedList = floShareNoPayedList;
	 }
	 public void setOperateType(String operateType) {
	     this.operateType = operateType;
	 }
	 public void setReportStatus(String reportStatus) {
	     this.reportStatus = reportStatus;
	 }
	 public String getRepayNo() {
	     return repayNo;
	 }
	 public String getPayNo() {
	     return payNo;
	 }
	 public String getMainClaimNo() {
	     return mainClaimNo;
	 }
	 public String getClaimNo() {
	     return claimNo;
	 }
	 public String getPolicyNo() {
	     return policyNo;
	 }
	 public String getRepolicyNo() {
	     return repolicyNo;
	 }	 
	 public String getDamageDate() {
	     return damageDate;
	 }
	 public String getDamageDate2() {
	     return damageDate2;
	 }
	 public String getClassCode() {
	     return classCode;
	 }
	 public String getRiskCode() {
	     return riskCode;
	 }
	 public String getStartDate() {
	     return startDate;
	 }
	 public String getStartDate2() {
	     return startDate2;
	 }
	 public String getEndDate() {
	     return endDate;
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
	 public String getUpdaterCode() {
	     return updaterCode;
	 }
	 public String getTreatyNo() {
	     return treatyNo;
	 }
	 public String getDamageCode() {
	     return damageCode;
	 }
	 public String getDamageReason() {
	     return damageReason;
	 }
	 public String getUwYear() {
	     return uwYear;
	 }
	 public String getReportDate() {
	     return reportDate;
	 }
	 public String getReportDate2() {
	     return reportDate2;
	 }
	 public String getCurrency() {
	     return currency;
	 }
	 public String getAmount() {
	     return amount;
	 }
	 public String getEndCaseFlag() {
	     return endCaseFlag;
	 }
	 public String getEndCaseDate() {
	     return endCaseDate;
	 }
	 public String getSumFee() {
	     return sumFee;
	 }
	 public String getSumPay() {
	     return sumPay;
	 }
	 public String getSumTotal() {
	     return sumTotal;
	 }
	 public String getOutStanding() {
	     return outStanding;
	 }
	 public String getRemarks() {
	     return remarks;
	 }
	 public String getIfReback() {
	     return ifReback;
	 }
	 public String getIfCheck() {
	     return ifCheck;
	 }
	 public String getIfRepayed() {
	     return ifRepayed;
	 }
	 /**
	  * Returns null until setFloRepayList has been called, because the field is never given an
	  * empty collection.
	  */
	 public Collection getFloRepayList() {
	     return floRepayList;
	 }
	 public Collection getFloReItemList() {
	     return floReItemList;
	 }
	 public Collection getFloSharePayedList() {
	     return floSharePayedList;
	 }
	 public Collection getFloShareNoPayedList() {
	     return floShareNoPayedList;
	 }
	 public String getOperateType() {
	     return operateType;
	 }
	 /**
	  * reportStatus follows the same rule as the other strings: "" until set, then returned
	  * exactly as stored.
	  */
	 public String getReportStatus() {
	     return reportStatus;
	 }
	 /**
	  * Empty body. Struts calls reset before filling the form, so a value left from an earlier use
	  * of the same instance survives unless the new request supplies that parameter.
	  */
	 public void reset(ActionMapping mapping, HttpServletRequest request) {
	 
	 }

	 /**
	  * Returning null tells Struts there are no errors. Any input, including empty strings and
	  * malformed dates or amounts, therefore passes straight on to the action.
	  */
	 public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
	     return null;

	 }
}
