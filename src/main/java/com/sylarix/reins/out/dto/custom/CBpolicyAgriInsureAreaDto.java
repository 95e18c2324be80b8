/*
 * Carries one row of aggregated figures for a riskName and UWyear pair: counts, plain sums, and
 * Max and Avg variants of the amount, suminsured and insure-area values. Every field starts at an
 * empty string or zero, so a getter yields "" or 0 rather than null until its setter runs. No
 * method derives one field from another. The Max and Avg values are stored exactly as set, so the
 * code that fills the object must keep them in step with the sums and counts.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class CBpolicyAgriInsureAreaDto implements Serializable {

    private String riskName = "";
    private String UWyear = "";
    private double sumAmountMax = 0.00;
    private double suminsuredMax = 0.00;
    private double sumAmountAvg = 0.00;
    private double suminsuredAvg = 0.00;
    private double sumAmount = 0.00;
    /**
     * The field is capitalised, but the JavaBeans name taken from getPolicyCount is policyCount.
     * Code that reads fields directly and code that reads accessors therefore see different names.
     */
    private int PolicyCount = 0;
    private double statquantity = 0.00;
    private double sumInsureAreaMax = 0.00;
    private double sumInsureAreaAvg = 0.00;
    private double sumInsureArea = 0.00;
    private int fidCardCount = 0;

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
	 * The parameter is named wyear, so the assignment reaches the field without a this. prefix.
	 * The bean property stays UWyear because its first two letters are capitals.
	 */
	public void setUWyear(String wyear) {
		UWyear = wyear;
	}

	public double getSumAmountMax() {
		return sumAmountMax;
	}

	public void setSumAmountMax(double sumAmountMax) {
		this.sumAmountMax = sumAmountMax;
	}

	public double getSuminsuredMax() {
		return suminsuredMax;
	}

	public void setSuminsuredMax(double suminsuredMax) {
		this.suminsuredMax = suminsuredMax;
	}

	public double getSumAmountAvg() {
		return sumAmountAvg;
	}

	public void setSumAmountAvg(double sumAmountAvg) {
		this.sumAmountAvg = sumAmountAvg;
	}

	public double getSuminsuredAvg() {
		return suminsuredAvg;
	}

	public void setSuminsuredAvg(double suminsuredAvg) {
		this.suminsuredAvg = suminsuredAvg;
	}

	public double getSumAmount() {
		return sumAmount;
	}

	public void setSumAmount(double sumAmount) {
		this.sumAmount = sumAmount;
	}

	public double getStatquantity() {
		return statquantity;
	}

	public void setStatquantity(double statquantity) {
		this.statquantity = statquantity;
	}

	public int getPolicyCount() {
		return PolicyCount;
	}

	public void setPolicyCount(int policyCount) {
		PolicyCount = policyCount;
	}

	public int getFidCardCount() {
		return fidCardCount;
	}

	public void setFidCardCount(int fidCardCount) {
		this.fidCardCount = fidCardCount;
	}

	public double getSumInsureAreaMax() {
		return sumInsureAreaMax;
	}

	public void setSumInsureAreaMax(double sumInsureAreaMax) {
		this.sumInsureAreaMax = sumInsureAreaMax;
	}

	public double getSumInsureAreaAvg() {
		return sumInsureAreaAvg;
	}

	public void setSumInsureAreaAvg(double sumInsureAreaAvg) {
		this.sumInsureAreaAvg = sumInsureAreaAvg;
	}

	public double getSumInsureArea() {
		return sumInsureArea;
	}

	public void setSumInsureArea(double sumInsureArea) {
		this.sumInsureArea = sumInsureArea;
	}

}
