/*
 * Carries the fields of a claim-payment screen as a Struts form bean. Request parameters reach the
 * string fields through the setters, and the result page reads them back through the getters. Five
 * raw collections hold row data that other code prepares for listing. Strings default to "" and
 * collections to null, so unset values read back that way. reset and validate are empty, so this
 * class neither clears nor checks anything before the action runs.
 */
package com.sylarix.reins.out.ui.view.formbean;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * 内容: 赔款主表单
 * 说明: 在form中设置方法, 通过这些方法传入各个属性的值, 在get到form中的值, 在结果页面中进行显示
 */
public class PayForm extends ActionForm{
  private String noticeNo="";           //通知书号
  private String payNo="";              //赔案号
  private String policyNo="";           //保单号
  private String classCode="";          //险类代码
  private String riskCode="";           //险种代码
  private String claimNo="";            //理赔编号
  /**
   * Free text like the other identifiers. The form checks no format and no link to claimNo or
   * payNo.
   */
  private String compensateNo="";       //计算书编号
  private String comCode="";            //机构编号
  private String comName="";            //机构名称
  private String insuredName="";        //被保险人
  private String uwYear="";             //业务年度
  private String currency="";           //币别
  private String treatyNo="";  
  private String updaterCode="";
  private String damageCode="";         //出险原因
  private String damageReason="";       //出险原因
  private String reinsMode="";         //承保方式
  private String itemName="";           //计算条款
  private String startDate="";          //保险起期;
  /**
   * Held apart from startDate. Nothing here relates the two or checks their order.
   */
  private String startDate2="";          //保险起期;
  private String endDate="";            //保险止期
  private String reportDate="";         //报案日期
  /**
   * Independent of reportDate, with no ordering check between them.
   */
  private String reportDate2="";         //报案日期
  private String damageDate="";         //出险日期
  /**
   * Independent of damageDate, likewise with no comparison made in this class.
   */
  private String damageDate2="";         //出险日期
  private String payDate="";            //赔付日期
  private String endCaseDate="";        //结案日期
  private String intention="";          //赔付方式
  private String endCaseFlag="";        //结案标记
  /**
   * Stored as text, so the form does no numeric parsing, scaling or currency handling on it.
   */
  private String amount="";             //保额
  /**
   * Held independently of sumPay and sumFee. The form does not derive one from another.
   */
  private String sumClaim="";
  private String sumPay="";             //合计给付
  private String sumFee="";             //合计费用
  private String outStanding="";        //未决赔款
  /**
   * Only what is set. It is never computed here from sumPay, sumFee or outStanding, so the caller
   * must keep them consistent.
   */
  private String sumTotal="";           //总计
  private String ifReback="";           //是否摊回
  private String ifRepayed="";          //是否追偿
  /**
   * Plain string. This class attaches no meaning to its value and makes no decision on it.
   */
  private String operateType="";
  private String remarks="";
  /**
   * Raw Collection, null until set, so callers must null-check it and cast its elements. The same
   * holds for the four lists below.
   */
  private Collection payList=null;
  private Collection floItemList=null;
  private Collection floPersonLossList=null;
  private Collection floTotList=null; 
  private Collection floChargeList=null;
  
  public void setNoticeNo(String noticeNo) {
    this.noticeNo = noticeNo;
  }
  public void setPayNo(String payNo) {
    this.payNo = payNo;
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
  public void setClaimNo(String claimNo) {
    this.claimNo = claimNo;
  }
  public void setCompensateNo(String compensateNo) {
    this.compensateNo = compensateNo;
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
  public void setTreatyNo(String treatyNo) {
    this.treatyNo = treatyNo;
  }
  public void setUpdaterCode(String updaterCode) {
    this.updaterCode = updaterCode;
  }
  public void setDamageCode(String damageCode) {
    this.damageCode = damageCode;
  }
  public void setDamageReason(String damageReason) {
    this.damageReason = damageReason;
  }
  public void setReinsMode(String reinsMode) {
    this.reinsMode = reinsMode;
  }
  public void setItemName(String itemName) {
    this.itemName = itemName;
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
  public void setReportDate(String reportDate) {
    this.reportDate = reportDate;
  }
  public void setReportDate2(String reportDate2) {
    this.reportDate2 = reportDate2;
  }
  public void setDamageDate(String damageDate) {
    this.damageDate = damageDate;
  }
  public void setDamageDate2(String damageDate2) {
    this.damageDate2 = damageDate2;
  }
  public void setPayDate(String payDate) {
    this.payDate = payDate;
  }
  public void setEndCaseDate(String endCaseDate) {
    this.endCaseDate = endCaseDate;
  }
  public void setIntention(String intention) {
    this.intention = intention;
  }
  public void setEndCaseFlag(String endCaseFlag) {
    this.endCaseFlag = endCaseFlag;
  }
  /**
   * Accepts null as well as text. After a null, getAmount returns null instead of the initial
   * empty string.
   */
  public void setAmount(String amount) {
    this.amount = amount;
  }
  public void setSumClaim(String sumClaim) {
    this.sumClaim = sumClaim;
  }
  public void setSumPay(String sumPay) {
    this.sumPay = sumPay;
  }
  public void setSumFee(String sumFee) {
    this.sumFee = sumFee;
  }
  public void setOutStanding(String outStanding) {
    this.outStanding = outStanding;
  }
  public void setSumTotal(String sumTotal) {
    this.sumTotal = sumTotal;
  }
  public void setIfReback(String ifReback) {
    this.ifReback = ifReback;
  }
  public void setIfRepayed(String ifRepayed) {
    this.ifRepayed = ifRepayed;
  }
  public void setOperateType(String operateType) {
    this.operateType = operateType;
  }
  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }
  /**
   * Keeps the caller's reference as given, so later changes to that collection are visible through
   * getPayList.
   */
  public void setPayList(Collection payList) {
    this.payList = payList;
  }
  public void setFloItemList(Collection floItemList) {
    this.floItemList = floItemList;
  }
  public void setFloPersonLossList(Collection floPersonLossList) {
    this.floPersonLossList = floPersonLossList;
  }
  public void setFloTotList(Collection floTotList) {
    this.floTotList = floTotList;
  }
  /**
   * Same behaviour as the other list setters: the reference is stored and nothing is copied or
   * checked.
   */
  public void setFloChargeList(Collection floChargeList) {
    this.floChargeList = floChargeList;
  }
  public String getNoticeNo() {
    return noticeNo;
  }
  public String getPayNo() {
    return payNo;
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
  public String getClaimNo() {
    return claimNo;
  }
  public String getCompensateNo() {
    return compensateNo;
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
  public String getTreatyNo() {
    return treatyNo;
  }
  public String getUpdaterCode() {
    return updaterCode;
  }
  public String getDamageCode() {
    return damageCode;
  }
  public String getDamageReason() {
    return damageReason;
  }
  public String getReinsMode() {
    return reinsMode;
  }
  public String getItemName() {
    return itemName;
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
  public String getReportDate() {
    return reportDate;
  }
  public String getReportDate2() {
    return reportDate2;
  }
  public String getDamageDate() {
    return damageDate;
  }
  public String getDamageDate2() {
    return damageDate2;
  }
  public String getPayDate() {
    return payDate;
  }
  public String getEndCaseDate() {
    return endCaseDate;
  }
  public String getIntention() {
    return intention;
  }
  public String getEndCaseFlag() {
    return endCaseFlag;
  }
  public String getAmount() {
    return amount;
  }
  public String getSumClaim() {
    return sumClaim;
  }
  public String getSumPay() {
    return sumPay;
  }
  public String getSumFee() {
    return sumFee;
  }
  public String getOutStanding() {
    return outStanding;
  }
  public String getSumTotal() {
    return sumTotal;
  }
  public String getIfReback() {
    return ifReback;
  }
  public String getIfRepayed() {
    return ifRepayed;
  }
  public String getOperateType() {
    return operateType;
  }
  public String getRemarks() {
    return remarks;
  }
  /**
   * Returns null until setPayList has been called, because the field is never given an empty
   * collection.
   */
  public Collection getPayList() {
    return payList;
  }
  public Collection getFloItemList() {
    return floItemList;
  }
  public Collection getFloPersonLossList() {
    return floPersonLossList;
  }
  public Collection getFloTotList() {
    return floTotList;
  }
  /**
   * May return null if setFloChargeList was never called.
   */
  public Collection getFloChargeList() {
    return floChargeList;
  }
  /**
   * Empty body. Struts calls reset before population, so values from an earlier use of the same
   * instance remain unless the request supplies those parameters again.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request) {
  
  }
  /**
   * Returning null means Struts sees no validation errors. Every submission, including empty or
   * malformed dates and amounts, goes on to the action unchecked.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    return null;

  }
}
