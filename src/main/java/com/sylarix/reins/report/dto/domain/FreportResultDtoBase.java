/*
 * Holds one value of a generated report with its keys: task, report and company codes, a
 * year-month and date range, a row and column position, a data type and kind, and a report serial
 * number. Instances are plain serializable carriers filled through setters and read through
 * getters. No method reads another field or needs calls in a set order.
 */
package com.sylarix.reins.report.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FreportResultDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;

	private String taskCode;

	private String reportCode;

	private String comCode;

	private String yearMonth;

	private DateTime startDate;

	private DateTime endDate;

	private int rowNo;

	private int colNo;

	private String dataType;

	private String value;

	private String dataKind;

	private int reportSerialno;

	/**
	 * Every String starts empty, every int at zero and both dates as a new DateTime, so a freshly
	 * built instance has no null field.
	 */
	public FreportResultDtoBase() {
		this.taskCode = "";
		this.reportCode = "";
		this.comCode = "";
		this.yearMonth = "";
		this.startDate = new DateTime();
		this.endDate = new DateTime();
		this.rowNo = 0;
		this.colNo = 0;
		this.dataType = "";
		this.value = "";
		this.dataKind = "";
		this.reportSerialno = 0;
	}

	public void setTaskCode(String taskCode) {
		// Each String setter stores the result of StringUtils.rightTrim rather than the argument
		// itself, so a getter can return a different string than the one passed in.
		this.taskCode = StringUtils.rightTrim(taskCode);
	}

	public String getTaskCode() {
		return this.taskCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = StringUtils.rightTrim(reportCode);
	}

	public String getReportCode() {
		return this.reportCode;
	}

	public void setComCode(String comCode) {
		this.comCode = StringUtils.rightTrim(comCode);
	}

	public String getComCode() {
		return this.comCode;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = StringUtils.rightTrim(yearMonth);
	}

	public String getYearMonth() {
		return this.yearMonth;
	}

	public void setStartDate(DateTime startDate) {
		// Date and int setters store the argument as given, with no trim, and no copy of the
		// DateTime is made here.
		this.startDate = startDate;
	}

	public DateTime getStartDate() {
		return this.startDate;
	}

	public void setEndDate(DateTime endDate) {
		this.endDate = endDate;
	}

	public DateTime getEndDate() {
		return this.endDate;
	}

	public void setRowNo(int rowNo) {
		this.rowNo = rowNo;
	}

	public int getRowNo() {
		return this.rowNo;
	}

	public void setColNo(int colNo) {
		this.colNo = colNo;
	}

	public int getColNo() {
		return this.colNo;
	}

	public void setDataType(String dataType) {
		this.dataType = StringUtils.rightTrim(dataType);
	}

	public String getDataType() {
		return this.dataType;
	}

	public void setValue(String value) {
		this.value = StringUtils.rightTrim(value);
	}

	public String getValue() {
		return this.value;
	}

	public void setDataKind(String dataKind) {
		this.dataKind = StringUtils.rightTrim(dataKind);
	}

	public String getDataKind() {
		return this.dataKind;
	}

	public void setReportSerialno(int reportSerialno) {
		this.reportSerialno = reportSerialno;
	}

	public int getReportSerialno() {
		return this.reportSerialno;
	}

}
