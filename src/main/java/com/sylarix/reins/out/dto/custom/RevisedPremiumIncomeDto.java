/*
 * Serializable row of premium figures for one line or risk. It holds a total, five further premium
 * sums and five matching proportions labelled CS, YE, XY, LF and ZL, plus an order value and a
 * risk code and name. Every setter stores its argument as is. Nothing here computes a proportion
 * from the sums or checks that the parts add up to the total.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class RevisedPremiumIncomeDto implements Serializable{
	
	/**
	 * Text fields start empty and numbers at zero, so an unfilled row reads as blank with zero
	 * amounts.
	 */
	private String LineRisk = ""; 
	
	private int OrderValue=0;
	
	private double sumpremium= 0.00;
	
	private double CSsumpremium=0.00;
	
	private double YEsumpremium=0.00;
	
	private double CSProportion=0.00;
	
	private double YEProportion=0.00;
	
	/**
	 * Each prefix pairs a sum field with a Proportion field further down; keep both when adding or
	 * removing a prefix.
	 */
	private double XYsumpremium=0.00;
	private double LFsumpremium=0.00;
	private double ZLsumpremium=0.00;
	
	private double ZLProportion=0.00;
	private double XYProportion=0.00;
	private double LFProportion=0.00;

	private String riskCode = ""; 

	private String riskName = ""; 	

	public String getLineRisk() {
		return LineRisk;
	}

	public void setLineRisk(String lineRisk) {
		LineRisk = lineRisk;
	}

	public double getSumpremium() {
		return sumpremium;
	}

	public void setSumpremium(double sumpremium) {
		this.sumpremium = sumpremium;
	}

	public double getCSsumpremium() {
		return CSsumpremium;
	}

	/**
	 * The parameter name differs from the field, but the value is assigned straight to
	 * CSsumpremium; the other prefixed setters follow the same pattern.
	 */
	public void setCSsumpremium(double ssumpremium) {
		CSsumpremium = ssumpremium;
	}

	public double getYEsumpremium() {
		return YEsumpremium;
	}

	public void setYEsumpremium(double esumpremium) {
		YEsumpremium = esumpremium;
	}

	public double getCSProportion() {
		return CSProportion;
	}

	public void setCSProportion(double proportion) {
		CSProportion = proportion;
	}

	public double getYEProportion() {
		return YEProportion;
	}

	public void setYEProportion(double proportion) {
		YEProportion = proportion;
	}

	public int getOrderValue() {
		return OrderValue;
	}

	public void setOrderValue(int orderValue) {
		OrderValue = orderValue;
	}

	public double getXYsumpremium() {
		return XYsumpremium;
	}

	public void setXYsumpremium(double ysumpremium) {
		XYsumpremium = ysumpremium;
	}

	public double getLFsumpremium() {
		return LFsumpremium;
	}

	public void setLFsumpremium(double fsumpremium) {
		LFsumpremium = fsumpremium;
	}

	public double getZLsumpremium() {
		return ZLsumpremium;
	}

	public void setZLsumpremium(double lsumpremium) {
		ZLsumpremium = lsumpremium;
	}

	public double getZLProportion() {
		return ZLProportion;
	}

	public void setZLProportion(double proportion) {
		ZLProportion = proportion;
	}

	public double getXYProportion() {
		return XYProportion;
	}

	public void setXYProportion(double proportion) {
		XYProportion = proportion;
	}

	public double getLFProportion() {
		return LFProportion;
	}

	public void setLFProportion(double proportion) {
		LFProportion = proportion;
	}

	public String getRiskCode() {
		return riskCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}

	public String getRiskName() {
		return riskName;
	}

	public void setRiskName(String riskName) {
		this.riskName = riskName;
	}

	
}
