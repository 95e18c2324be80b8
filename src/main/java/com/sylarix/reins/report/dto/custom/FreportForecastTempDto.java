/*
 * A plain holder of three strings: a category and two months. There is no parsing or validation,
 * so whatever text the setters receive is returned unchanged.
 */
package com.sylarix.reins.report.dto.custom;

/**
 * One risk category of the reserve forecast draw with the first and the last month of its span.
 */
public class FreportForecastTempDto {
	/**
	 * The spelling riskcatagory is used as it stands, and the getter and setter names follow it.
	 */
	private String riskcatagory;
	private String startMonth;
	private String endMonth;
	public String getRiskcatagory() {
		return riskcatagory;
	}
	public void setRiskcatagory(String riskcatagory) {
		this.riskcatagory = riskcatagory;
	}
	public String getStartMonth() {
		return startMonth;
	}
	public void setStartMonth(String startMonth) {
		this.startMonth = startMonth;
	}
	public String getEndMonth() {
		return endMonth;
	}
	public void setEndMonth(String endMonth) {
		this.endMonth = endMonth;
	}
}
