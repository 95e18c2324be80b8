/*
 * Holds one record of reference numbers, danger and serial numbers, a risk code, a clause code and
 * title, and a text flag, as a serializable bean. Strings default to "" and ints to 0. Every
 * String setter stores its argument after StringUtils.rightTrim, the int setters store values
 * unchanged, and getters return fields directly with no cross-field logic.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * The serialVersionUID is derived from this class's name hash. FeoEngageDto declares no
 * serialVersionUID of its own, so its serialized form uses the default the JVM computes for that
 * subclass.
 */
public class FeoEngageDtoBase implements Serializable {

    /**
     * <p>Title: FeoEngageDtoBase</p>
     * <p>Description: PD_GENGAGE简单DTO</p>
     */
  private static final long serialVersionUID = FeoEngageDtoBase.class.getName().
                                               hashCode();

  /**
   * 核保询价单
   */
  private String enquiryNo = "";


  /**
   * 投保单
   */
  private String proposalNo= "";

  /**
   * 保险单
   */
  private String policyNo = "";

  /**
   * 批改保单
   */
  private String endorseNo = "";

  /**
   * 序号
   */
  private int dangerNo = 0;

  /**
   * 险种代码
   */
  private String riskCode = "";


  /**
   * 序号
   */
  private int serialNo = 0;


  /**
   * 条款代码
   */
  private String clauseCode = "";


  /**
   * 条款名称
   */
  private String clauseTitle = "";


  /**
   * 0为国内1为国外
   */
  private String flag = "";




  public FeoEngageDtoBase() {
  }


  public void setEnquiryNo(String enquiryNo) {
      this.enquiryNo = StringUtils.rightTrim(enquiryNo);
  }

  public String getEnquiryNo(){
      return enquiryNo;

  }

  public void setProposalNo(String proposalNo) {
      this.proposalNo = StringUtils.rightTrim(proposalNo);
  }

  public String getProposalNo(){
      return proposalNo;

  }

  public void setPolicyNo(String policyNo) {
      this.policyNo = StringUtils.rightTrim(policyNo);
  }

  public String getPolicyNo(){
      return policyNo;

  }


  public void setEndorseNo(String endorseNo) {
      this.endorseNo = StringUtils.rightTrim(endorseNo);
  }

  public String getEndorseNo(){
      return endorseNo;

  }


  public void setDangerNo(int dangerNo) {
      // dangerNo and serialNo are independent ints with no range or uniqueness check. Duplicate
      // serial numbers across records are not detected here.
      this.dangerNo = dangerNo;
  }

  public int getDangerNo(){
      return dangerNo;

  }


  public void setRiskCode(String riskCode) {
      this.riskCode = StringUtils.rightTrim(riskCode);
  }

  public String getRiskCode(){
      return riskCode;

  }


  public void setSerialNo(int serialNo) {
      this.serialNo = serialNo;
  }

  public int getSerialNo(){
      return serialNo;

  }


  public void setClauseCode(String clauseCode) {
      this.clauseCode = StringUtils.rightTrim(clauseCode);
  }

  public String getClauseCode(){
      return clauseCode;

  }


  public void setClauseTitle(String clauseTitle) {
      this.clauseTitle = StringUtils.rightTrim(clauseTitle);
  }

  public String getClauseTitle(){
      return clauseTitle;

  }


  public void setFlag(String flag) {
      // An unset flag reads as "", which matches neither documented value, so callers testing for
      // "0" must treat the empty string separately.
      this.flag = StringUtils.rightTrim(flag);
  }

  public String getFlag(){
      return flag;

  }






}
