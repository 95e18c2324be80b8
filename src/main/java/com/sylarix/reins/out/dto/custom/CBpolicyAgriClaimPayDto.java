/*
 * Holds one row of claim figures keyed by a risk name and a year string: a paid amount, a paid
 * total and a proportion, all doubles starting at 0, with plain accessors.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class CBpolicyAgriClaimPayDto implements Serializable {

	private String riskName = "";

	private String UWyear = "";

	private double sumpaid = 0;

	private double sumpaidTotal = 0;

	/**
	 * Not derived here: with sumpaid 30 and sumpaidTotal 120, proportion stays 0 until a caller
	 * stores a value such as 0.25 through setProportion.
	 */
	private double proportion = 0;

	public String getRiskName() {
		return riskName;
	}

	public void setRiskName(String riskName) {
		this.riskName = riskName;
	}

	public String getUWyear() {
		return UWyear;
	}

	/**
	 * The bean property name is "UWyear", because the accessor name begins with two capitals.
	 */
	public void setUWyear(String wyear) {
		UWyear = wyear;
	}

	public double getSumpaid() {
		return sumpaid;
	}

	public void setSumpaid(double sumpaid) {
		this.sumpaid = sumpaid;
	}

	public double getSumpaidTotal() {
		return sumpaidTotal;
	}

	public void setSumpaidTotal(double sumpaidTotal) {
		this.sumpaidTotal = sumpaidTotal;
	}

	public double getProportion() {
		return proportion;
	}

	public void setProportion(double proportion) {
		this.proportion = proportion;
	}

}
