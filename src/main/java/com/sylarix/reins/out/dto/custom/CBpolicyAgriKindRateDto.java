/*
 * Carries rate statistics for a riskName and UWyear pair in four parallel groups: kindMain,
 * kindSub, kindRate and deductiblerate. Each group has Max, Min, Avg and sum values, and the class
 * also holds calculateflag and discount. The first three groups keep an int count beside the sum,
 * while the deductiblerate group has none. Every value defaults to zero or an empty string, and
 * every setter stores its argument unchanged. No Avg is ever recomputed from its sum and count
 * here, so the filling code owns that relationship, including the case where a count stays zero.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class CBpolicyAgriKindRateDto implements Serializable {
    private String riskName = "";
    private String UWyear = "";
    /**
     * A Min that keeps its 0.00 default looks the same as a real minimum of zero. The value alone
     * cannot tell whether the group was ever filled.
     */
    private double kindMainRateMax = 0.00;
    private double kindMainRateMin = 0.00;
    private double kindMainRateAvg = 0.00;
    private double kindMainRatesum = 0.00;
    /**
     * The count is an int kept beside the double sum. With kindMainRatesum 0.9 and kindMainRatenum
     * 3 the quotient is 0.3, but this class only stores the two numbers and never divides them.
     */
    private int    kindMainRatenum = 0;
    
    private double kindSubRateMax = 0.00;
    private double kindSubRateMin = 0.00;
    private double kindSubRateAvg = 0.00;
    private double kindSubRatesum = 0.00;
    private int	   kindSubRatenum = 0;

    /**
     * This third group mirrors the kindMain and kindSub groups field for field, and no method
     * links its values to theirs.
     */
    private double kindRateMax = 0.00;
    private double kindRateMin = 0.00;
    private double kindRateAvg = 0.00;
    private double kindRatesum = 0.00;
    private int    kindRatenum = 0;
    
    private double deductiblerateMax = 0.00;
    private double deductiblerateMin = 0.00;
    private double deductiblerateAvg = 0.00;
    /**
     * Unlike the other groups there is no count field here, so an average of the deductible rates
     * cannot be rebuilt from this object alone.
     */
    private double deductiblerateSum = 0.00;
    
    /**
     * Stored as free text defaulting to ""; the class neither checks nor interprets the value.
     */
    private String calculateflag = "";
    private double discount = 0.00;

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
     * The parameter is named wyear, so the field is assigned without a this. prefix. getUWyear
     * gives the JavaBeans property name UWyear, not uWyear.
     */
    public void setUWyear(String wyear) {
        UWyear = wyear;
    }

	public double getKindMainRateMax() {
		return kindMainRateMax;
	}

	public void setKindMainRateMax(double kindMainRateMax) {
		this.kindMainRateMax = kindMainRateMax;
	}

	public double getKindMainRateMin() {
		return kindMainRateMin;
	}

	public void setKindMainRateMin(double kindMainRateMin) {
		this.kindMainRateMin = kindMainRateMin;
	}

	public double getKindMainRateAvg() {
		return kindMainRateAvg;
	}

	public void setKindMainRateAvg(double kindMainRateAvg) {
		this.kindMainRateAvg = kindMainRateAvg;
	}

	public double getKindMainRatesum() {
		return kindMainRatesum;
	}

	public void setKindMainRatesum(double kindMainRatesum) {
		this.kindMainRatesum = kindMainRatesum;
	}

	public int getKindMainRatenum() {
		return kindMainRatenum;
	}

	public void setKindMainRatenum(int kindMainRatenum) {
		this.kindMainRatenum = kindMainRatenum;
	}

	public double getKindSubRateMax() {
		return kindSubRateMax;
	}

	public void setKindSubRateMax(double kindSubRateMax) {
		this.kindSubRateMax = kindSubRateMax;
	}

	public double getKindSubRateMin() {
		return kindSubRateMin;
	}

	public void setKindSubRateMin(double kindSubRateMin) {
		this.kindSubRateMin = kindSubRateMin;
	}

	public double getKindSubRateAvg() {
		return kindSubRateAvg;
	}

	public void setKindSubRateAvg(double kindSubRateAvg) {
		this.kindSubRateAvg = kindSubRateAvg;
	}

	public double getKindSubRatesum() {
		return kindSubRatesum;
	}

	public void setKindSubRatesum(double kindSubRatesum) {
		this.kindSubRatesum = kindSubRatesum;
	}

	public int getKindSubRatenum() {
		return kindSubRatenum;
	}

	public void setKindSubRatenum(int kindSubRatenum) {
		this.kindSubRatenum = kindSubRatenum;
	}

	public double getDeductiblerateMax() {
		return deductiblerateMax;
	}

	public void setDeductiblerateMax(double deductiblerateMax) {
		this.deductiblerateMax = deductiblerateMax;
	}

	public double getDeductiblerateMin() {
		return deductiblerateMin;
	}

	public void setDeductiblerateMin(double deductiblerateMin) {
		this.deductiblerateMin = deductiblerateMin;
	}

	public double getDeductiblerateAvg() {
		return deductiblerateAvg;
	}

	public void setDeductiblerateAvg(double deductiblerateAvg) {
		this.deductiblerateAvg = deductiblerateAvg;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public String getCalculateflag() {
		return calculateflag;
	}

	public void setCalculateflag(String calculateflag) {
		this.calculateflag = calculateflag;
	}

	public double getKindRateMax() {
		return kindRateMax;
	}

	public void setKindRateMax(double kindRateMax) {
		this.kindRateMax = kindRateMax;
	}

	public double getKindRateMin() {
		return kindRateMin;
	}

	public void setKindRateMin(double kindRateMin) {
		this.kindRateMin = kindRateMin;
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

	/**
	 * The accessors for the deductiblerate sum come after the kindRate accessors, not beside the
	 * other deductiblerate members, so search by name when changing that group.
	 */
	public double getDeductiblerateSum() {
		return deductiblerateSum;
	}

	public void setDeductiblerateSum(double deductiblerateSum) {
		this.deductiblerateSum = deductiblerateSum;
	}
}
