/*
 * Holds one row per UWyear and risk name. The amount, insured area, premium, paid amount and
 * paidrate are doubles, and the counts sumpaidnum and policynum are ints. No figure is derived
 * here: paidrate keeps its set value and is not recalculated. For example, setting sumpremium to
 * 200 and sumpaid to 50 on a fresh object still leaves getPaidrate returning 0.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class UWYearAgricbResultDto implements Serializable{
	/**
	 * Bean introspection keeps the name UWyear as it is, because its first two letters are upper
	 * case, so lookups by property name must use UWyear, not uWyear.
	 */
	private String UWyear = "";

    private  String riskName = "";

    private double sumAmount = 0;

    private double paidrate = 0;

    private double totalInsureArea = 0;

    private double sumpremium = 0;

    private double sumpaid = 0;

    private int sumpaidnum=0;

    private int policynum=0;
    public String getRiskName() {
        return riskName;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }


    public String getUWyear() {
        return UWyear;
    }

    public void setUWyear(String wyear) {
        this.UWyear = wyear;
    }

	public double getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public double getPaidrate() {
        return paidrate;
    }

    public void setPaidrate(double paidrate) {
        this.paidrate = paidrate;
    }

    public double getTotalInsureArea() {
        return totalInsureArea;
    }

    public void setTotalInsureArea(double totalInsureArea) {
        this.totalInsureArea = totalInsureArea;
    }

    public double getSumpremium() {
    	return sumpremium;
    }

    public void setSumpremium(double sumpremium) {
    	this.sumpremium = sumpremium;
    }

    public double getSumpaid() {
        return sumpaid;
    }

    public void setSumpaid(double sumpaid) {
        this.sumpaid = sumpaid;
    }


    public int getSumpaidnum() {
    	return sumpaidnum;
    }

    public void setSumpaidnum(int sumpaidnum) {
    	this.sumpaidnum = sumpaidnum;
    }


    public int getPolicynum() {
    	return policynum;
    }

    public void setPolicynum(int policynum) {
    	this.policynum = policynum;
    }

}
