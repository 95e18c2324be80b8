/*
 * Holds one risk configuration row that ties a task and report type to a serial number, a risk
 * category, a risk and a report code, plus a flag. Every String setter stores the
 * StringUtils.rightTrim form of its argument. The constructor sets each String to empty and
 * serialNo to zero, so a new instance has no null field. The class checks no relation between its
 * fields, such as whether riskCode belongs to riskCategoryCode.
 */
package com.sylarix.reins.report.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FreportRiskConfigDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;

	private String taskCode;

	private String taskName;

	private String reportType;

	/**
	 * serialNo is a plain int, so the constructor's zero cannot be told apart from a serial number
	 * that was set to zero.
	 */
	private int serialNo;

	private String riskCategoryCode;

	private String riskCategoryName;

	private String riskCode;

	private String riskName;

	private String reportCode;

	private String flag;

	public FreportRiskConfigDtoBase() {
		this.taskCode = "";
		this.taskName = "";
		this.reportType = "";
		this.serialNo = 0;
		this.riskCategoryCode = "";
		this.riskCategoryName = "";
		this.riskCode = "";
		this.riskName = "";
		this.reportCode = "";
		this.flag = "";
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = StringUtils.rightTrim(taskCode);
	}

	public String getTaskCode() {
		return this.taskCode;
	}

	public void setTaskName(String taskName) {
		this.taskName = StringUtils.rightTrim(taskName);
	}

	public String getTaskName() {
		return this.taskName;
	}

	public void setReportType(String reportType) {
		this.reportType = StringUtils.rightTrim(reportType);
	}

	public String getReportType() {
		return this.reportType;
	}

	public void setSerialNo(int serialNo) {
		// Stored as given, with no range check, so negative values are kept.
		this.serialNo = serialNo;
	}

	public int getSerialNo() {
		return this.serialNo;
	}

	public void setRiskCategoryCode(String riskCategoryCode) {
		this.riskCategoryCode = StringUtils.rightTrim(riskCategoryCode);
	}

	public String getRiskCategoryCode() {
		return this.riskCategoryCode;
	}

	public void setRiskCategoryName(String riskCategoryName) {
		this.riskCategoryName = StringUtils.rightTrim(riskCategoryName);
	}

	public String getRiskCategoryName() {
		return this.riskCategoryName;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	public String getRiskCode() {
		return this.riskCode;
	}

	public void setRiskName(String riskName) {
		this.riskName = StringUtils.rightTrim(riskName);
	}

	public String getRiskName() {
		return this.riskName;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = StringUtils.rightTrim(reportCode);
	}

	public String getReportCode() {
		return this.reportCode;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return this.flag;
	}

}
