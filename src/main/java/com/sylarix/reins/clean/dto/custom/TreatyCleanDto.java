/*
 * Holds a treaty number, a section and an account period together with amounts such as premium,
 * paid and outstanding loss, commission, tax and fees, and the rates that go with them. Strings
 * default to empty and numbers to 0.0, so an unset field reads as blank or zero rather than null.
 * The setters store their arguments without trimming.
 */
package com.sylarix.reins.clean.dto.custom;

import java.io.Serializable;

public class TreatyCleanDto implements Serializable
{
	private String treatyNo="";
	private String sectionno="";
	private String accperiod="";
	private double rePremium=0.0;
	private double paidLoss=0.0;
	private double commission=0.0;
	private double tax=0.0;
	private double paidFee=0.0;
	private double osLoss=0.0;
	/**
	 * Stored as given with no range check, so the caller decides whether it holds a fraction or a
	 * percentage.
	 */
	private double paidRate=0.0;
	private double floatCommRate=0.0;
	private double commonCommRate=0.0;
	private double taxRate=0.0;



	public String getTreatyNo()
	{
		return this.treatyNo;
	}

	public void setTreatyNo(String iTreatyNo)
	{
		this.treatyNo = iTreatyNo;
	}

	public String getSectionno()
	{
		return this.sectionno;
	}

	public void setSectionno(String iSectionno)
	{
		this.sectionno = iSectionno;
	}

	public String getAccperiod()
	{
		return this.accperiod;
	}

	public void setAccperiod(String iAccperiod)
	{
		this.accperiod = iAccperiod;
	}

	public double getRePremium()
	{
		return this.rePremium;
	}

	public void setRePremium(double iRePremium)
	{
		this.rePremium =iRePremium;
	}

	public double getPaidLoss()
	{
		return this.paidLoss;
	}

	public void setPaidLoss(double iPaidLoss)
	{
		this.paidLoss = iPaidLoss;
	}

	public double getCommission()
	{
		return this.commission;
	}

	public void setCommission(double iCommission)
	{
		this.commission = iCommission;
	}

	public double getTax()
	{
		return this.tax;
	}

	public void setTax(double iTax)
	{
		this.tax = iTax;
	}

	public double getPaidFee()
	{
		return this.paidFee;
	}

	public void setPaidFee(double iPaidFee)
	{
		this.paidFee = iPaidFee;
	}

	public double getOsLoss()
	{
		return this.osLoss;
	}

	public void setOsLoss(double iOsLoss)
	{
		this.osLoss = iOsLoss;
	}

	public double getPaidRate()
	{
		return this.paidRate;
	}

	public void setPaidRate(double iPaidRate)
	{
		this.paidRate = iPaidRate;
	}

	public double getFloatCommRate()
	{
		return this.floatCommRate;
	}

	public void setFloatCommRate(double iFloatCommRate)
	{
		this.floatCommRate = iFloatCommRate;
	}

	public double getCommonCommRate()
	{
		return this.commonCommRate;
	}

	public void setCommonCommRate(double iCommonCommRate)
	{
		this.commonCommRate = iCommonCommRate;
	}

	public double getTaxRate()
	{
		return this.taxRate;
	}

	public void setTaxRate(double iTaxRate)
	{
		this.taxRate = iTaxRate;
	}

	public String toString()
	{
		// Builds a ===-delimited dump of nine fields in a fixed order; sectionno, commission, tax
		// and paidFee are left out, and commonCommRate appears under the label shxfRate. For
		// example, treatyNo T1, accperiod P1 and rePremium 100 with every other field at its
		// default give treatyNo===T1===accperiod===P1===rePremium===100.0===paidLoss===0.0=== and
		// so on, ending with ===taxRate===0.0.
		String strT = "treatyNo===" + this.treatyNo + "===accperiod===" + this.accperiod + "===rePremium===" + this.rePremium +
		 "===paidLoss===" + this.paidLoss + "===osLoss===" + this.osLoss + "===paidRate===" + this.paidRate +
		  "===floatCommRate===" + this.floatCommRate + "===shxfRate===" + this.commonCommRate +
		  "===taxRate===" + this.taxRate ;
		return strT;
	}



}
