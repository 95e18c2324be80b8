/*
 * Pairs one plan date with a rate. The date starts as whatever new DateTime() gives and the rate
 * as 0.00, and the setters store values unchecked.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

/**
 * <p>Title:FSO501再保付款对其明细</p>
 */
public class PlanDetailDto implements Serializable{

	private DateTime planDate=new DateTime();
	private double rate=0.00;

	public void setPlanDate(DateTime planDate) {
		this.planDate=planDate;
	}
	public DateTime getPlanDate() {
		return this.planDate;
	}
	public void setRate(double rate) {
		this.rate=rate;
	}
	public double getRate() {
		return this.rate;
	}
}
