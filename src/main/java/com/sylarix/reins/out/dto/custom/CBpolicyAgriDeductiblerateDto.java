/*
 * Holds rate statistics for one risk name and year string. It keeps a sum, count and average for
 * the kind rate, and a sum and average for the deductible rate. Every value is stored as given,
 * and no method computes an average.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class CBpolicyAgriDeductiblerateDto implements Serializable {
    
    /** The risk name. */
    private String riskName = "";
    
    /** The underwriting year. */
    private String UWyear = "";
    
    /**
     * Stored, not computed: a kindRatesum of 0.9 with a kindRatenum of 3 gives a kindRateAvg of
     * 0.3 only if the caller sets it.
     */
    private double kindRateAvg = 0;
    
    private double kindRatesum = 0;
    
    /**
     * Defaults to 0. In Java double arithmetic, dividing the default kindRatesum of 0.0 by it
     * yields NaN, and dividing a nonzero sum yields Infinity, with no exception thrown.
     */
    private int kindRatenum = 0;
    
    /**
     * deductiblerateAvg and deductiblerateSum are stored independently, and this class has no
     * separate count for deductible rates.
     */
    private double deductiblerateAvg = 0;
    
    private double deductiblerateSum = 0;
    
//    riskname,uwyear规模平均费率,deductiblerate免赔率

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

	public double getKindRateAvg() {
		return kindRateAvg;
	}

	public void setKindRateAvg(double kindRateAvg) {
		this.kindRateAvg = kindRateAvg;
	}

	public double getKindRatesum() {
		return kindRatesum;
	}

	public void setKindRatesum(double kindRatesum) {
		this.kindRatesum = kindRatesum;
	}

	public int getKindRatenum() {
		return kindRatenum;
	}

	public void setKindRatenum(int kindRatenum) {
		this.kindRatenum = kindRatenum;
	}

	public double getDeductiblerateAvg() {
		return deductiblerateAvg;
	}

	public void setDeductiblerateAvg(double deductiblerateAvg) {
		this.deductiblerateAvg = deductiblerateAvg;
	}

	public double getDeductiblerateSum() {
		return deductiblerateSum;
	}

	public void setDeductiblerateSum(double deductiblerateSum) {
		this.deductiblerateSum = deductiblerateSum;
	}


}
