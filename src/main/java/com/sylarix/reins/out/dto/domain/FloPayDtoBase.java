/*
 * Holds the core fields of one claim payment row, keyed by the claim, payment, compensation,
 * notice and policy numbers, with dates, amounts, a closing flag and audit fields. Every String
 * setter passes its argument through StringUtils.rightTrim before storing it. The double and
 * DateTime setters store the argument as given, with no range, null or consistency checks. Getters
 * return the stored value directly. FloPayDto extends this class and replaces the reportDate
 * accessors.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FloPayDtoBase  implements Serializable {

  /**
   * Every field is set by its declaration, so a new instance starts with empty strings, 0.0
   * amounts and a separate new DateTime for each date field.
   */
  public FloPayDtoBase() {
  }

  /** 报案号*/
  private String claimNo="";

  /** 赔款单号*/
  private String payNo="";

  /** 立案号*/
  private String compensateNo="";

  /** 报案通知号*/
  private String noticeNo="";

  /** 保单号*/
  private String policyNo="";

  /** 险类代码*/
  private String classCode="";

  /** 险种代码*/
  private String riskCode="";

  /** 公司代码*/
  private String comCode="";

  /** 公司名称*/
  private String comName="";

  /** 业务年度*/
  private String uwYear="";

  /** 报案日期*/
  private DateTime reportDate= new DateTime();

  /** 被保险人*/
  private String insuredName="";

  /** 标的名称*/
  private String itemName="";

  /** 保险起期*/
  private DateTime startDate= new DateTime();

  /** 保险止期*/
  private DateTime endDate= new DateTime();

  /** 出险日期*/
  private DateTime damageDate= new DateTime();

  /** 出险原因*/
  private String damageCode="";

  /** 出险原因说明*/
  private String damageReason="";

  /** 币别*/
  private String currency="";

  /** 保额*/
  private double amount=0.0d;

  /** 累计赔款*/
  private double sumClaim=0.0d;

  /** 备付金余额*/
  private double outStanding=0.0d;

  /** 本次赔付*/
  private double sumPay=0.0d;

  /** 核赔费用*/
  private double sumFee=0.0d;

  /** 赔款日期*/
  private DateTime payDate= new DateTime();

  /** 结案标识(0:没有结案、1:结案)*/
  private String endCaseFlag="";

  /** 结案日期*/
  private DateTime endCaseDate= new DateTime();

  /** 赔款备注*/
  private String remarks="";

  /** 处理机构*/
  private String makeComCode="";

  /** 录入人*/
  private String createrCode="";

  /** 录入时间*/
  private String createDTime="";

  /** 修改人*/
  private String updaterCode="";

  /** 修改时间*/
  private String updateDTime="";

  /** 再保相同标志(1:相同、2:不相同)*/
  private String flag="";

  /**
   * The same rule holds for every String setter in this class: the value stored is what
   * StringUtils.rightTrim returns for the argument, so a getter can return something different
   * from what was passed in.
   */
  public void setClaimNo(String claimNo) {
    this.claimNo = StringUtils.rightTrim(claimNo);
  }

  public String getClaimNo() {
    return claimNo;
  }

  public void setPayNo(String payNo) {
    this.payNo = StringUtils.rightTrim(payNo);
  }

  public String getPayNo() {
    return payNo;
  }

  public void setCompensateNo(String compensateNo) {
    this.compensateNo = StringUtils.rightTrim(compensateNo);
  }

  public String getCompensateNo() {
    return compensateNo;
  }

  public void setNoticeNo(String noticeNo) {
    this.noticeNo = StringUtils.rightTrim(noticeNo);
  }

  public String getNoticeNo() {
    return noticeNo;
  }

  public void setPolicyNo(String policyNo) {
    this.policyNo = StringUtils.rightTrim(policyNo);
  }

  public String getPolicyNo() {
    return policyNo;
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

  public void setComCode(String comCode) {
    this.comCode = StringUtils.rightTrim(comCode);
  }

  public String getComCode() {
    return comCode;
  }

  public void setComName(String comName) {
    this.comName = StringUtils.rightTrim(comName);
  }

  public String getComName() {
    return comName;
  }

  /**
   * The underwriting year is kept as a trimmed string, not a number, so any year comparison must
   * be done by the caller.
   */
  public void setUwYear(String uwYear) {
    this.uwYear = StringUtils.rightTrim(uwYear);
  }

  public String getUwYear() {
    return uwYear;
  }

  /**
   * On a FloPayDto this pair is overridden, so these accessors only touch this field for plain
   * FloPayDtoBase instances.
   */
  public void setReportDate(DateTime reportDate) {
    this.reportDate = reportDate;
  }

  public DateTime getReportDate() {
    return reportDate;
  }

  public void setInsuredName(String insuredName) {
    this.insuredName = StringUtils.rightTrim(insuredName);
  }

  public String getInsuredName() {
    return insuredName;
  }

  public void setItemName(String itemName) {
    this.itemName = StringUtils.rightTrim(itemName);
  }

  public String getItemName() {
    return itemName;
  }

  /**
   * The start and end dates are stored independently, and nothing checks that the start comes
   * before the end.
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

  public void setDamageDate(DateTime damageDate) {
    this.damageDate = damageDate;
  }

  public DateTime getDamageDate() {
    return damageDate;
  }

  public void setDamageCode(String damageCode) {
    this.damageCode = StringUtils.rightTrim(damageCode);
  }

  public String getDamageCode() {
    return damageCode;
  }

  public void setDamageReason(String damageReason) {
    this.damageReason = StringUtils.rightTrim(damageReason);
  }

  public String getDamageReason() {
    return damageReason;
  }

  public void setCurrency(String currency) {
    this.currency = StringUtils.rightTrim(currency);
  }

  public String getCurrency() {
    return currency;
  }

  /**
   * The amounts in this class accept any double, including negative values, NaN or infinity,
   * because the setters do no checks.
   */
  public void setAmount(double amount) {
    this.amount = amount;
  }

  public double getAmount() {
    return amount;
  }

  public void setSumClaim(double sumClaim) {
    this.sumClaim = sumClaim;
  }

  public double getSumClaim() {
    return sumClaim;
  }

  /**
   * This numeric balance is separate from the text field outStandingStr in FloPayDto, and nothing
   * keeps the two in step.
   */
  public void setOutStanding(double outStanding) {
    this.outStanding = outStanding;
  }

  public double getOutStanding() {
    return outStanding;
  }

  /**
   * The payment amount and the fee are stored separately, and no total is derived from them here.
   */
  public void setSumPay(double sumPay) {
    this.sumPay = sumPay;
  }

  public double getSumPay() {
    return sumPay;
  }

  public void setSumFee(double sumFee) {
    this.sumFee = sumFee;
  }

  public double getSumFee() {
    return sumFee;
  }

  public void setPayDate(DateTime payDate) {
    this.payDate = payDate;
  }

  public DateTime getPayDate() {
    return payDate;
  }

  /**
   * The documented values 0 and 1 are not enforced, and the flag is not linked to endCaseDate, so
   * a closed flag can sit beside a default date.
   */
  public void setEndCaseFlag(String endCaseFlag) {
    this.endCaseFlag = StringUtils.rightTrim(endCaseFlag);
  }

  public String getEndCaseFlag() {
    return endCaseFlag;
  }

  public void setEndCaseDate(DateTime endCaseDate) {
    this.endCaseDate = endCaseDate;
  }

  public DateTime getEndCaseDate() {
    return endCaseDate;
  }

  public void setRemarks(String remarks) {
    this.remarks = StringUtils.rightTrim(remarks);
  }

  public String getRemarks() {
    return remarks;
  }

  public void setMakeComCode(String makeComCode) {
    this.makeComCode = StringUtils.rightTrim(makeComCode);
  }

  public String getMakeComCode() {
    return makeComCode;
  }

  public void setCreaterCode(String createrCode) {
    this.createrCode = StringUtils.rightTrim(createrCode);
  }

  public String getCreaterCode() {
    return createrCode;
  }

  /**
   * Creation and update times are trimmed strings rather than DateTime values, so their format is
   * whatever the caller supplies.
   */
  public void setCreateDTime(String createDTime) {
    this.createDTime = StringUtils.rightTrim(createDTime);
  }

  public String getCreateDTime() {
    return createDTime;
  }

  public void setUpdaterCode(String updaterCode) {
    this.updaterCode = StringUtils.rightTrim(updaterCode);
  }

  public String getUpdaterCode() {
    return updaterCode;
  }

  public void setUpdateDTime(String updateDTime) {
    this.updateDTime = StringUtils.rightTrim(updateDTime);
  }

  public String getUpdateDTime() {
    return updateDTime;
  }

  /**
   * Any string is stored after trimming, not just the documented values 1 and 2.
   */
  public void setFlag(String flag) {
    this.flag = StringUtils.rightTrim(flag);
  }

  public String getFlag() {
    return flag;
  }
}
