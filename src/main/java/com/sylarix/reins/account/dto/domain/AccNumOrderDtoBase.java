/*
 * Serializable holder for one number-order record. Its six string fields are trimmed by
 * StringUtils.rightTrim in their setters, and the two doubles numBegin and numEnd are stored as
 * given. Each field starts as "" or 0.0.
 */
package com.sylarix.reins.account.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class AccNumOrderDtoBase implements Serializable {

    public AccNumOrderDtoBase() {
    }
	private String centerCode = "";
	private String branchCode = "";
	private String accBookType = "";
	private String accBookCode = "";
	private String yearMonth = "";
	private double numBegin = 0.0;
	private double numEnd = 0.0;
	private String flag = "";

	
	public void setCenterCode(String centerCode) {
		this.centerCode = StringUtils.rightTrim(centerCode);
	}
	public String getCenterCode() {
		return centerCode;
	}
	public void setBranchCode(String branchCode) {
		this.branchCode = StringUtils.rightTrim(branchCode);
	}
	public String getBranchCode() {
		return branchCode;
	}
	public void setAccBookType(String accBookType) {
		this.accBookType = StringUtils.rightTrim(accBookType);
	}
	public String getAccBookType() {
		return accBookType;
	}
	public void setAccBookCode(String accBookCode) {
		this.accBookCode = StringUtils.rightTrim(accBookCode);
	}
	public String getAccBookCode() {
		return accBookCode;
	}
	public void setYearMonth(String yearMonth) {
		this.yearMonth = StringUtils.rightTrim(yearMonth);
	}
	public String getYearMonth() {
		return yearMonth;
	}
	/**
	 * Stored with no check: nothing here ties numBegin to numEnd, so a begin above the end is
	 * accepted. An int argument such as 5 widens to 5.0.
	 */
	public void setNumBegin(double numBegin) {
		this.numBegin = numBegin;
	}
	public double getNumBegin() {
		return numBegin;
	}
	/**
	 * Same as setNumBegin: any double, NaN included, is kept as passed.
	 */
	public void setNumEnd(double numEnd) {
		this.numEnd = numEnd;
	}
	public double getNumEnd() {
		return numEnd;
	}
	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}
	public String getFlag() {
		return flag;
	}
}
