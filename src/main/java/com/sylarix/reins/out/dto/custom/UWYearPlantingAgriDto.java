/*
 * Holds one row per UWyear and risk name. Sum amount, unit amount, insured area, premium and paid
 * are kept as doubles, and a second premium value is kept as a String. Each value is stored as
 * set; none is derived from another.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class UWYearPlantingAgriDto implements Serializable{
	private String UWyear = "";

    private  String riskName = "";

    private double sumAmount = 0;

    private double unitAmount = 0;

    private double totalInsureArea = 0;

    private double sumpremium = 0;

    private double sumpaid = 0;

    /**
     * Separate from the double sumpremium: setting one never changes the other. Its getter
     * getSsumpremium gives the bean property ssumpremium, which differs from sumpremium only by
     * the extra leading s.
     */
    private String  Ssumpremium = "";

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


    public double getUnitAmount() {
    	return unitAmount;
    }

    public void setUnitAmount(double unitAmount) {
    	this.unitAmount = unitAmount;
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

    public String getSsumpremium() {
    	return Ssumpremium;
    }

    public void setSsumpremium(String ssumpremium) {
    	this.Ssumpremium = ssumpremium;
    }

}
