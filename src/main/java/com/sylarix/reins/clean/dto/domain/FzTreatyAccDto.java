/*
 * Extends FzTreatyAccDtoBase with one extra rate and leaves all inherited fields and their
 * trimming rules unchanged.
 */
package com.sylarix.reins.clean.dto.domain;

import java.io.Serializable;

public class FzTreatyAccDto extends FzTreatyAccDtoBase implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/* 002表中合约级备案利润阶梯扣佣比例 */
	private double lossCommRate;

	/**
	 * @return lossCommRate
	 */
	public double getLossCommRate()
	{
		// The field has no initializer, so it reads 0.0 until set.
		return lossCommRate;
	}

	/**
	 * @param lossCommRate 要设置的 lossCommRate
	 */
	public void setLossCommRate(double lossCommRate)
	{
		this.lossCommRate = lossCommRate;
	}

	public FzTreatyAccDto()
    {
        super();
    }

}
