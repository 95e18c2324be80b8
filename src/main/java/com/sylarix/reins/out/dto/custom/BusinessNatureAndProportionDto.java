/*
 * Holds three yearly premium totals as doubles starting at 0, which are only stored and returned.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class BusinessNatureAndProportionDto implements Serializable {
	private double sumpremium = 0;// 年保费

	private double ZJsumpremium = 0;// 非车年保费

	private double DLsumpremium = 0;//短险年保费
	
	
	
	 
	
	
	public double getSumpremium() {
		return sumpremium;
	}

	public void setSumpremium(double sumpremium) {
		this.sumpremium = sumpremium;
	}

	/**
	 * The accessor names begin with two capitals, so the bean properties are "ZJsumpremium" and
	 * "DLsumpremium", with case kept.
	 */
	public double getZJsumpremium() {
		return ZJsumpremium;
	}

	public void setZJsumpremium(double jsumpremium) {
		ZJsumpremium = jsumpremium;
	}

	public double getDLsumpremium() {
		return DLsumpremium;
	}

	public void setDLsumpremium(double lsumpremium) {
		DLsumpremium = lsumpremium;
	}

	
	
	
	
}
