/*
 * Extends FpiReitemDtoBase with a boolean flag and two original-value doubles. These fields are
 * independent of the inherited ones: calculateFlagb and the inherited String calculateFlag are
 * never synchronised, so setting one leaves the other unchanged.
 */
package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

/**
 * <b>FpiReitem</b><br>
 * 再保分入再保批改改动险别表
 */
public class FpiReitemDto extends FpiReitemDtoBase implements Serializable {

	private boolean calculateFlagb;

	private double orignalAmount=0.0;

	private double orignalPremium=0.0;

	public void setCalculateFlagb(boolean calculateFlagb) {
		this.calculateFlagb = calculateFlagb;
	}

	public boolean getCalculateFlagb() {
		return calculateFlagb;
	}

	public void setOrignalAmount(double orignalAmount)
	{
		this.orignalAmount=orignalAmount;

	}
	public double getOrignalAmount()
	{	return orignalAmount;}

	public void setOrignalPremium(double orignalPremium)
	{
		this.orignalPremium=orignalPremium;

	}
	public double getOrignalPremium()
	{	return orignalPremium;}
}
