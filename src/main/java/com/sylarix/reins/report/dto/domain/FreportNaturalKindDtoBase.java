/*
 * Holds one risk-and-kind row for a report task as a mutable serializable bean whose ten fields
 * are all Strings defaulting to empty. Every setter stores the StringUtils.rightTrim result of its
 * argument, and getters return that stored value unchanged, so no field here is numeric or
 * validated.
 */
package com.sylarix.reins.report.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FreportNaturalKindDtoBase implements Serializable {

  private static final long serialVersionUID = 1L;

  // Base Properties
	private String taskCode = "";
	private String taskName = "";
	private String reportType = "";
	/**
	 * riskCode and kindCode are separate codes, each with its own name field; the bean does not
	 * check that a kind belongs to the risk.
	 */
	private String riskCode = "";
	private String riskName = "";
	private String kindCode = "";
	private String kindName = "";
	/**
	 * naturalType is stored as free text, with no limit placed on which values it may hold.
	 */
	private String naturalType = "";
	/**
	 * reportCode is set apart from reportType; setting one leaves the other unchanged.
	 */
	private String reportCode = "";
	private String flag = "";

  //Methods
  public void setTaskCode(String taskCode) {
      this.taskCode=StringUtils.rightTrim(taskCode);
  }
  
  public String getTaskCode() {
    return this.taskCode;
  }
  public void setTaskName(String taskName) {
      this.taskName=StringUtils.rightTrim(taskName);
  }
  
  public String getTaskName() {
    return this.taskName;
  }
  public void setReportType(String reportType) {
      this.reportType=StringUtils.rightTrim(reportType);
  }
  
  public String getReportType() {
    return this.reportType;
  }
  public void setRiskCode(String riskCode) {
      this.riskCode=StringUtils.rightTrim(riskCode);
  }
  
  public String getRiskCode() {
    return this.riskCode;
  }
  public void setRiskName(String riskName) {
      this.riskName=StringUtils.rightTrim(riskName);
  }
  
  public String getRiskName() {
    return this.riskName;
  }
  public void setKindCode(String kindCode) {
      this.kindCode=StringUtils.rightTrim(kindCode);
  }
  
  public String getKindCode() {
    return this.kindCode;
  }
  public void setKindName(String kindName) {
      this.kindName=StringUtils.rightTrim(kindName);
  }
  
  public String getKindName() {
    return this.kindName;
  }
  public void setNaturalType(String naturalType) {
      this.naturalType=StringUtils.rightTrim(naturalType);
  }
  
  public String getNaturalType() {
    return this.naturalType;
  }
  public void setReportCode(String reportCode) {
      this.reportCode=StringUtils.rightTrim(reportCode);
  }
  
  public String getReportCode() {
    return this.reportCode;
  }
  public void setFlag(String flag) {
      this.flag=StringUtils.rightTrim(flag);
  }
  
  public String getFlag() {
    return this.flag;
  }
  

}
