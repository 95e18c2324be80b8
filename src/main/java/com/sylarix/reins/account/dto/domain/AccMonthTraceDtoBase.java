/*
 * Serializable holder for one month-trace record of an account book. Its eight string fields each
 * start as "", and each setter passes its value through StringUtils.rightTrim before storing it.
 * The getters return the stored value directly.
 */
package com.sylarix.reins.account.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes the serialized identifier from the class
 * structure, and it changes when fields are added or removed.
 */
public class AccMonthTraceDtoBase implements Serializable {

    public AccMonthTraceDtoBase() {
    }
	private String centerCode = "";
	private String accBookType = "";
	private String accBookCode = "";
	private String yearMonth = "";
	private String accMonthStat = "";
	private String convYearMonth = "";
	private String numOrder = "";
	private String flag = "";

	
	public void setCenterCode(String centerCode) {
		this.centerCode = StringUtils.rightTrim(centerCode);
	}
	public String getCenterCode() {
		return centerCode;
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
	public void setAccMonthStat(String accMonthStat) {
		this.accMonthStat = StringUtils.rightTrim(accMonthStat);
	}
	public String getAccMonthStat() {
		return accMonthStat;
	}
	public void setConvYearMonth(String convYearMonth) {
		this.convYearMonth = StringUtils.rightTrim(convYearMonth);
	}
	public String getConvYearMonth() {
		return convYearMonth;
	}
	/**
	 * numOrder is kept as a string here, while AccNumOrderDtoBase holds numbers as doubles; this
	 * class does no conversion between them.
	 */
	public void setNumOrder(String numOrder) {
		this.numOrder = StringUtils.rightTrim(numOrder);
	}
	public String getNumOrder() {
		return numOrder;
	}
	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}
	public String getFlag() {
		return flag;
	}
}
