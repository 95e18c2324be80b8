/*
 * Describes one report configuration entry as a mutable serializable bean. Text setters store the
 * StringUtils.rightTrim result of their input, while serialNo, layRow and layCol are ints stored
 * as given. Text defaults to an empty string and the ints to 0.
 */
package com.sylarix.reins.report.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FreportConfigDtoBase implements Serializable {

  private static final long serialVersionUID = 1L;

  // Base Properties
	private String reportType = "";
	private String reportCode = "";
	private String reportName = "";
	/**
	 * serialNo is an int here, while the other beans in this package hold serialNo as a String, so
	 * values must be converted when moving between them.
	 */
	private int serialNo = 0;
	/**
	 * layRow and layCol accept any int, zero and negatives included; the setters apply no range
	 * check.
	 */
	private int layRow = 0;
	private int layCol = 0;
	private String workField = "";
	private String flag = "";
	private String validStatus = "";
	private String remark = "";

  //Methods
  public void setReportType(String reportType) {
      this.reportType=StringUtils.rightTrim(reportType);
  }
  
  public String getReportType() {
    return this.reportType;
  }
  public void setReportCode(String reportCode) {
      this.reportCode=StringUtils.rightTrim(reportCode);
  }
  
  public String getReportCode() {
    return this.reportCode;
  }
  public void setReportName(String reportName) {
      this.reportName=StringUtils.rightTrim(reportName);
  }
  
  public String getReportName() {
    return this.reportName;
  }
  public void setSerialNo(int serialNo) {
      this.serialNo=serialNo;
  }
  
  public int getSerialNo() {
    return this.serialNo;
  }
  public void setLayRow(int layRow) {
      this.layRow=layRow;
  }
  
  public int getLayRow() {
    return this.layRow;
  }
  public void setLayCol(int layCol) {
      this.layCol=layCol;
  }
  
  public int getLayCol() {
    return this.layCol;
  }
  public void setWorkField(String workField) {
      this.workField=StringUtils.rightTrim(workField);
  }
  
  public String getWorkField() {
    return this.workField;
  }
  public void setFlag(String flag) {
      this.flag=StringUtils.rightTrim(flag);
  }
  
  public String getFlag() {
    return this.flag;
  }
  public void setValidStatus(String validStatus) {
      this.validStatus=StringUtils.rightTrim(validStatus);
  }
  
  public String getValidStatus() {
    return this.validStatus;
  }
  public void setRemark(String remark) {
      this.remark=StringUtils.rightTrim(remark);
  }
  
  public String getRemark() {
    return this.remark;
  }
  

}
