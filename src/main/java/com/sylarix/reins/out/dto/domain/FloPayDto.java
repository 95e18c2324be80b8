/*
 * Carries one claim payment record for reinsurance recovery, adding names, amounts held as text
 * and recovery flags to the claim data inherited from FloPayDtoBase. The setters here store values
 * exactly as passed. Unlike the base class, they do not run them through StringUtils.rightTrim.
 * They also do no validation, so empty strings, null or any number are kept.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class FloPayDto extends FloPayDtoBase implements Serializable {

  public FloPayDto() {
  }

  /** 险类名称*/
  private String className="";

  /** 险种名称*/
  private String riskName="";

  /** 责任金额*/
  private String sumTotal="";

  /** 备付金余额*/
  private String outStandingStr="";

  /** 安排金额*/
  private String arrange="";

  /** 从车立项协议是否已确认(0:未确认，1:已确认)*/
  private double payNopay=0.0d;

  /** 从车立项协议中是否已有该摊回业务*/
  private String policyNopay="";

  /** 报案日期*/
  private DateTime reportDate= new DateTime();

  /**相同未决赔款损失序号*/
  private int serialNo=0;
  /**批单备注**/
  private String policyRemarks = "";


  public void setClassName(String className) {
    this.className = className;
  }

  public String getClassName() {
    return className;
  }

  public void setRiskName(String riskName) {
    this.riskName = riskName;
  }

  public String getRiskName() {
    return riskName;
  }

  public void setSumTotal(String sumTotal) {
    this.sumTotal = sumTotal;
  }

  public String getSumTotal() {
    return sumTotal;
  }

  public void setOutStandingStr(String outStandingStr) {
    this.outStandingStr = outStandingStr;
  }

  public String getOutStandingStr() {
    return outStandingStr;
  }

  public void setArrange(String arrange) {
    this.arrange = arrange;
  }

  public String getArrange() {
    return arrange;
  }

  /**
   * Although described as 0 or 1, the value is a double and any number is stored unchanged, so a
   * caller reading it should compare against 0.0 and 1.0.
   */
  public void setPayNopay(double payNopay) {
    this.payNopay = payNopay;
  }

  public double getPayNopay() {
    return payNopay;
  }

  public void setPolicyNopay(String policyNopay) {
    this.policyNopay = policyNopay;
  }

  public String getPolicyNopay() {
    return policyNopay;
  }

  /**
   * This private reportDate and its two accessors override the ones in FloPayDtoBase, so on a
   * FloPayDto every getReportDate and setReportDate call, including calls through a FloPayDtoBase
   * reference, reads and writes this field, while the base field keeps its initial value.
   */
  public DateTime getReportDate() {
    return reportDate;
  }

  public void setReportDate(DateTime reportDate) {
    this.reportDate = reportDate;
  }

  public void setSerialNo(int serialNo) {
    this.serialNo = serialNo;
  }

  public int getSerialNo() {
    return serialNo;
  }

    public void setPolicyRemarks(String policyRemarks) {
        this.policyRemarks = policyRemarks;
    }

    public String getPolicyRemarks() {
        return policyRemarks;
    }
}
