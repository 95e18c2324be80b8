/*
 * Holds one row of totals keyed by a company name and a year string: paid, amount, premium and a
 * quantity. All four totals are doubles starting at 0, and the methods only store and return
 * values.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class CBpolicyAgriByBusinessTownDto implements Serializable {

	private String comName = "";

	/**
	 * Because the accessor is getUWyear, the bean property name is "UWyear", with both capitals
	 * kept.
	 */
	private String UWyear = "";

	private double sumpaid = 0;
	
	private double sumAmount = 0;

	private double sumpremium = 0;

	/**
	 * Kept as a double, so a value stored here may carry a fractional part.
	 */
	private double statquantity = 0;

	public String getComName() {
		return comName;
	}

	/**
	 * Stores its argument into comName regardless of the parameter's name.
	 */
	public void setComName(String riskName) {
		this.comName = riskName;
	}

	public String getUWyear() {
		return UWyear;
	}

	public void setUWyear(String wyear) {
		UWyear = wyear;
	}

	public double getSumpaid() {
		return sumpaid;
	}

	public void setSumpaid(double sumpaid) {
		this.sumpaid = sumpaid;
	}

	public double getSumAmount() {
		return sumAmount;
	}

	public void setSumAmount(double sumAmount) {
		this.sumAmount = sumAmount;
	}

	public double getSumpremium() {
		return sumpremium;
	}

	public void setSumpremium(double sumpremium) {
		this.sumpremium = sumpremium;
	}

	public double getStatquantity() {
		return statquantity;
	}

	public void setStatquantity(double statquantity) {
		this.statquantity = statquantity;
	}

}
