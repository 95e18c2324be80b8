/*
 * Holds one area row for a report task as a mutable serializable bean in which every field is a
 * String defaulting to empty. Each setter stores the StringUtils.rightTrim result of its argument,
 * and each getter returns the stored value unchanged.
 */
package com.sylarix.reins.report.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FreportNaturalAreaDtoBase implements Serializable {

  private static final long serialVersionUID = 1L;

  // Base Properties
	private String taskCode = "";
	private String taskName = "";
	private String reportType = "";
	/**
	 * serialNo is text, not a number, so ordering by it follows string comparison unless callers
	 * convert it; for example "10" sorts before "9".
	 */
	private String serialNo = "";
	/**
	 * areaCode and areaName are set independently, and nothing here keeps the name in step with
	 * the code.
	 */
	private String areaCode = "";
	private String areaName = "";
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
  public void setSerialNo(String serialNo) {
      this.serialNo=StringUtils.rightTrim(serialNo);
  }
  
  public String getSerialNo() {
    return this.serialNo;
  }
  public void setAreaCode(String areaCode) {
      this.areaCode=StringUtils.rightTrim(areaCode);
  }
  
  public String getAreaCode() {
    return this.areaCode;
  }
  public void setAreaName(String areaName) {
      this.areaName=StringUtils.rightTrim(areaName);
  }
  
  public String getAreaName() {
    return this.areaName;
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
