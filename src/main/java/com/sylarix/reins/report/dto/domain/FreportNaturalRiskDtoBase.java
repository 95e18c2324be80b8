/*
 * Holds one risk row for a report task as a mutable serializable bean with eleven String fields,
 * each defaulting to empty. Every setter stores the StringUtils.rightTrim result of its argument,
 * and every getter returns the stored value unchanged.
 */
package com.sylarix.reins.report.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FreportNaturalRiskDtoBase implements Serializable {

  private static final long serialVersionUID = 1L;

  // Base Properties
	private String taskCode = "";
	private String taskName = "";
	private String reportType = "";
	/**
	 * riskCode here and in FreportNaturalKindDtoBase are both Strings passed through the same
	 * StringUtils.rightTrim call, so rows of the two kinds can be matched on equal riskCode
	 * values.
	 */
	private String riskCode = "";
	private String riskName = "";
	/**
	 * typhoonFlood and earthQuake are held as Strings, not booleans; the bean accepts any text for
	 * them, and the two are set independently.
	 */
	private String typhoonFlood = "";
	private String earthQuake = "";
	/**
	 * riskType and riskTypeName are separate fields, so changing the type code does not update its
	 * name, and callers have to set both.
	 */
	private String riskType = "";
	private String riskTypeName = "";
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
  public void setTyphoonFlood(String typhoonFlood) {
      this.typhoonFlood=StringUtils.rightTrim(typhoonFlood);
  }
  
  public String getTyphoonFlood() {
    return this.typhoonFlood;
  }
  public void setEarthQuake(String earthQuake) {
      this.earthQuake=StringUtils.rightTrim(earthQuake);
  }
  
  public String getEarthQuake() {
    return this.earthQuake;
  }
  public void setRiskType(String riskType) {
      this.riskType=StringUtils.rightTrim(riskType);
  }
  
  public String getRiskType() {
    return this.riskType;
  }
  public void setRiskTypeName(String riskTypeName) {
      this.riskTypeName=StringUtils.rightTrim(riskTypeName);
  }
  
  public String getRiskTypeName() {
    return this.riskTypeName;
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
