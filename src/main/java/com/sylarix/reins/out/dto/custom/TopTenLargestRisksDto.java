/*
 * Holds one row of a largest-risks listing: insured name and address, business source, a period,
 * four part amounts with their total, four part premiums with their total, and a share rate. Every
 * value is set and read on its own; sumamount and sumpremium are not computed from the parts here,
 * so they agree with them only if the filling code makes them agree. Dates default to null, text
 * to "" and numbers to 0.0.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Date;

public class TopTenLargestRisksDto implements Serializable
{

	private String insuredname = "";
	private Date startdate;
	private Date enddate;
	private String insuredaddress = "";
	private String businesssource = "";

	/**
	 * As in the losses row, the two leading capitals stay in the JavaBeans property names; for
	 * example, getCSshareAmount maps to property CSshareAmount.
	 */
	private double CSshareAmount = 0.00;
	private double YEshareAmount = 0.00;
	private double LFshareAmount = 0.00;
    private double shareRate = 0.00;
	/**
	 * A stored total: for instance, parts of 100.0, 200.0, 0.0 and 50.0 leave sumamount at 0.0
	 * until setSumamount is called, with 350.0 or any other value.
	 */
	private double sumamount = 0.00;

	private double ZLshareAmount = 0.00;
	private double CSsharePremium = 0.00;
	private double YEsharePremium = 0.00;
	private double LFsharePremium = 0.00;
	/**
	 * The premium parts are likewise independent of sumpremium; changing one part does not alter
	 * the total.
	 */
	private double ZLsharePremium = 0.00;

	private double sumpremium = 0.00;




	/**
	 * Takes no values, so every field keeps its default until its setter is called.
	 */
	public TopTenLargestRisksDto(){
	}

	public String getInsuredname()
	{
		return insuredname;
	}

	public void setInsuredname(String insuredname)
	{
		this.insuredname = insuredname;
	}

	public String getInsuredaddress()
	{
		return insuredaddress;
	}

	public void setInsuredaddress(String insuredaddress)
	{
		this.insuredaddress = insuredaddress;
	}

	public String getBusinesssource()
	{
		return businesssource;
	}

	public void setBusinesssource(String businesssource)
	{
		this.businesssource = businesssource;
	}

	public double getCSshareAmount()
	{
		return CSshareAmount;
	}

	public void setCSshareAmount(double CSshareAmount)
	{
		this.CSshareAmount = CSshareAmount;
	}

	public double getYEshareAmount()
	{
		return YEshareAmount;
	}

	public void setYEshareAmount(double YEshareAmount)
	{
		this.YEshareAmount = YEshareAmount;
	}

	public double getLFshareAmount()
	{
		return LFshareAmount;
	}

	public void setLFshareAmount(double LFshareAmount)
	{
		this.LFshareAmount = LFshareAmount;
	}

	public double getSumamount()
	{
		return sumamount;
	}

	public void setSumamount(double sumamount)
	{
		this.sumamount = sumamount;
	}

	public double getZLshareAmount()
	{
		return ZLshareAmount;
	}

	public void setZLshareAmount(double ZLshareAmount)
	{
		this.ZLshareAmount = ZLshareAmount;
	}

	public double getCSsharePremium()
	{
		return CSsharePremium;
	}

	public void setCSsharePremium(double CSsharePremium)
	{
		this.CSsharePremium = CSsharePremium;
	}

	public double getYEsharePremium()
	{
		return YEsharePremium;
	}

	public void setYEsharePremium(double YEsharePremium)
	{
		this.YEsharePremium = YEsharePremium;
	}

	public double getLFsharePremium()
	{
		return LFsharePremium;
	}

	public void setLFsharePremium(double LFsharePremium)
	{
		this.LFsharePremium = LFsharePremium;
	}

	public double getZLsharePremium()
	{
		return ZLsharePremium;
	}

	public void setZLsharePremium(double ZLsharePremium)
	{
		this.ZLsharePremium = ZLsharePremium;
	}

	public double getShareRate()
	{
		return shareRate;
	}

	public void setShareRate(double shareRate)
	{
		this.shareRate = shareRate;
	}

	public double getSumpremium()
	{
		return sumpremium;
	}

	public void setSumpremium(double sumpremium)
	{
		this.sumpremium = sumpremium;
	}

	/**
	 * Returns the mutable Date reference itself, not a copy, and null until setStartdate is
	 * called.
	 */
	public Date getStartdate()
	{
		return startdate;
	}

	public void setStartdate(Date startdate)
	{
		this.startdate = startdate;
	}

	public Date getEnddate()
	{
		return enddate;
	}

	/**
	 * No check that enddate follows startdate; any pair, including null, is stored as given.
	 */
	public void setEnddate(Date enddate)
	{
		this.enddate = enddate;
	}
}
