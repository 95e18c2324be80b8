/*
 * Carries one log entry for a report run: task and report codes, the report name, a result flag
 * with its reason, an operate date and an operate code. String setters keep the
 * StringUtils.rightTrim form of their argument, and operateDate is kept by reference.
 */
package com.sylarix.reins.report.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FreportResultLogDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;

	private String taskCode;

	private String reportCode;

	private String reportName;

	private String resultFlag;

	private String resultReason;

	private DateTime operateDate;

	private String operateCode;

	/**
	 * All Strings start empty and operateDate starts as a new DateTime, so no field is null on a
	 * fresh instance.
	 */
	public FreportResultLogDtoBase() {
		this.taskCode = "";
		this.reportCode = "";
		this.reportName = "";
		this.resultFlag = "";
		this.resultReason = "";
		this.operateDate = new DateTime();
		this.operateCode = "";
	}

	public void setTaskCode(String taskCode) {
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

	public void setReportName(String reportName) {
		this.reportName = StringUtils.rightTrim(reportName);
	}

	public String getReportName() {
		return this.reportName;
	}

	public void setResultFlag(String resultFlag) {
		this.resultFlag = StringUtils.rightTrim(resultFlag);
	}

	public String getResultFlag() {
		return this.resultFlag;
	}

	public void setResultReason(String resultReason) {
		this.resultReason = StringUtils.rightTrim(resultReason);
	}

	public String getResultReason() {
		return this.resultReason;
	}

	public void setOperateDate(DateTime operateDate) {
		// Stored as passed, with no trim and no copy, unlike the String setters.
		this.operateDate = operateDate;
	}

	public DateTime getOperateDate() {
		return this.operateDate;
	}

	public void setOperateCode(String operateCode) {
		this.operateCode = StringUtils.rightTrim(operateCode);
	}

	public String getOperateCode() {
		return this.operateCode;
	}

}
