/*
 * Describes one report table by its report type, code and name, valid status, table type and
 * remark. All six fields are Strings that start empty. Each setter passes its argument through
 * StringUtils.rightTrim before storing it, and no field is checked against another.
 */
package com.sylarix.reins.report.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FreportTableDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;

	private String reportType;

	private String reportCode;

	private String reportName;

	/**
	 * validStatus is free text here, and no set of allowed values is enforced.
	 */
	private String validStatus;

	private String tableType;

	private String remark;

	public FreportTableDtoBase() {
		this.reportType = "";
		this.reportCode = "";
		this.reportName = "";
		this.validStatus = "";
		this.tableType = "";
		this.remark = "";
	}

	public void setReportType(String reportType) {
		this.reportType = StringUtils.rightTrim(reportType);
	}

	public String getReportType() {
		return this.reportType;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = StringUtils.rightTrim(reportCode);
	}

	public String getReportCode() {
		return this.reportCode;
	}

	public void setReportName(String reportName) {
		this.reportName = StringUtils.rightTrim(reportName);
	}

	public String getReportName() {
		return this.reportName;
	}

	public void setValidStatus(String validStatus) {
		this.validStatus = StringUtils.rightTrim(validStatus);
	}

	public String getValidStatus() {
		return this.validStatus;
	}

	public void setTableType(String tableType) {
		this.tableType = StringUtils.rightTrim(tableType);
	}

	public String getTableType() {
		return this.tableType;
	}

	public void setRemark(String remark) {
		this.remark = StringUtils.rightTrim(remark);
	}

	public String getRemark() {
		return this.remark;
	}

}
