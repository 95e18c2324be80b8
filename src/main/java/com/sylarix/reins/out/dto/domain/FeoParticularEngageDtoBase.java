/*
 * Carries one clause row of a particular as a serializable bean, identified by enquiry,
 * particular, policy and risk code plus a serial number. String setters store the
 * StringUtils.rightTrim result of their argument, while serialNo is stored as given. No accessor
 * depends on another, so fields can be set in any order.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FeoParticularEngageDtoBase   implements Serializable{
    public FeoParticularEngageDtoBase() {
    }
    private String enquiryNo = "";        //分入询价单号码
    private String particularNo = "";        //分项号码
    private String policyNo = "";        //原保单号码
    private String riskCode = "";        //险种
    /**
     * Defaults to 0; nothing here makes serial numbers unique or consecutive across clauses.
     */
    private int serialNo = 0;    //条款序号
    private String clauseCode = "";        //条款编码
    private String clauseTitle = "";        //条款内容
    private String flag = "";        //标志

  public void setEnquiryNo(String enquiryNo) {
    this.enquiryNo = StringUtils.rightTrim(enquiryNo);
  }

  public String getEnquiryNo() {
    return enquiryNo;
  }

  public void setParticularNo(String particularNo) {
    this.particularNo = StringUtils.rightTrim(particularNo);
  }

  public String getParticularNo() {
    return particularNo;
  }

  public void setPolicyNo(String policyNo) {
    this.policyNo = StringUtils.rightTrim(policyNo);
  }

  public String getPolicyNo() {
    return policyNo;
  }

  public void setRiskCode(String riskCode) {
    this.riskCode = StringUtils.rightTrim(riskCode);
  }

  public String getRiskCode() {
    return riskCode;
  }

  public void setSerialNo(int serialNo) {
    this.serialNo = serialNo;
  }

  public int getSerialNo() {
    return serialNo;
  }

  public void setClauseCode(String clauseCode) {
    this.clauseCode = StringUtils.rightTrim(clauseCode);
  }

  public String getClauseCode() {
    return clauseCode;
  }

  public void setClauseTitle(String clauseTitle) {
    // The clause text goes through rightTrim just like the short codes, so any trailing characters
    // rightTrim removes are lost even in long text.
    this.clauseTitle = StringUtils.rightTrim(clauseTitle);
  }

  public String getClauseTitle() {
    return clauseTitle;
  }

  public void setFlag(String flag) {
    this.flag = StringUtils.rightTrim(flag);
  }

  public String getFlag() {
    return flag;
  }


}
