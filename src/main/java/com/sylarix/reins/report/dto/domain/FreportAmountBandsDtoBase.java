/*
 * Holds one amount-band row as a mutable serializable bean. Each String setter passes its input
 * through StringUtils.rightTrim before storing it, while the two double bounds are stored exactly
 * as given. Getters return the stored field with no further processing, so a value read back is
 * the result of that call rather than the raw input.
 */
package com.sylarix.reins.report.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FreportAmountBandsDtoBase implements Serializable {

  private static final long serialVersionUID = 1L;

  // Base Properties
	private String taskCode = "";
	private String taskName = "";
	private String reportType = "";
	private String serialNo = "";
	private String amountBands = "";
	/**
	 * Defaults are an empty string for text and 0.0 for the bounds, so a getter on an unset field
	 * yields those values rather than null.
	 */
	private double amountMin = 0.0;
	private double amountMax = 0.0;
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
  public void setAmountBands(String amountBands) {
      this.amountBands=StringUtils.rightTrim(amountBands);
  }
  
  public String getAmountBands() {
    return this.amountBands;
  }
  public void setAmountMin(double amountMin) {
      // Stored without comparing it to amountMax, so any ordering between the two bounds has to be
      // kept by the caller.
      this.amountMin=amountMin;
  }
  
  public double getAmountMin() {
    return this.amountMin;
  }
  public void setAmountMax(double amountMax) {
      this.amountMax=amountMax;
  }
  
  public double getAmountMax() {
    return this.amountMax;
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
