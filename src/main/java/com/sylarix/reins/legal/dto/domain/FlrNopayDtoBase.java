/*
 * Carries one record with company codes, accounting period, underwriting year, class and risk
 * codes, policy and claim numbers, cover and damage dates, and three paid amounts. Every String
 * setter stores StringUtils.rightTrim of its argument, while the DateTime and double setters store
 * their argument unchanged. Nothing here derives one amount from another. sumPaid, settledPaid and
 * reinsPaid are independent, and any relation between them is left to the code that fills the
 * record.
 */
package com.sylarix.reins.legal.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * All fields start non-null, so getters on a fresh instance return empty strings, zeros, or
 * DateTime objects made at construction. Serializing an instance also serializes its four DateTime
 * fields.
 */
public class FlrNopayDtoBase implements Serializable
{

	private String reportComCode = "";

	private String makeComCode = "";

	private String accPeriod = "";

	private String uwYear = "";

	private String classCode = "";

	private String riskCode = "";

	private String currency = "";

	private String policyNo = "";

	private String claimNo = "";

	private String insuredName = "";

	/**
	 * startDate, endDate, damageDate and inputDate each get their own new DateTime at
	 * construction, so two fresh instances never share one of these defaults.
	 */
	private DateTime startDate = new DateTime();

	private DateTime endDate = new DateTime();

	private String itemName = "";

	private DateTime damageDate = new DateTime();

	private String damageCode = "";

	/**
	 * The paid amounts are raw doubles. No rounding is applied on set or get, so totals built from
	 * them carry floating-point error.
	 */
	private double sumPaid = 0.0;

	private double settledPaid = 0.0;

	private double reinsPaid = 0.0;

	private DateTime inputDate = new DateTime();

	private String comCode = "";


	public void setReportComCode(String reportComCode)
	{
		this.reportComCode = StringUtils.rightTrim(reportComCode);
	}

	public String getReportComCode()
	{
		return this.reportComCode;
	}


	public void setMakeComCode(String makeComCode)
	{
		this.makeComCode = StringUtils.rightTrim(makeComCode);
	}

	public String getMakeComCode()
	{
		return this.makeComCode;
	}


	public void setAccPeriod(String accPeriod)
	{
		this.accPeriod = StringUtils.rightTrim(accPeriod);
	}

	public String getAccPeriod()
	{
		return this.accPeriod;
	}


	public void setUwYear(String uwYear)
	{
		this.uwYear = StringUtils.rightTrim(uwYear);
	}

	public String getUwYear()
	{
		return this.uwYear;
	}


	public void setClassCode(String classCode)
	{
		this.classCode = StringUtils.rightTrim(classCode);
	}

	public String getClassCode()
	{
		return this.classCode;
	}


	public void setRiskCode(String riskCode)
	{
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	public String getRiskCode()
	{
		return this.riskCode;
	}


	public void setCurrency(String currency)
	{
		this.currency = StringUtils.rightTrim(currency);
	}

	public String getCurrency()
	{
		return this.currency;
	}


	public void setPolicyNo(String policyNo)
	{
		this.policyNo = StringUtils.rightTrim(policyNo);
	}

	public String getPolicyNo()
	{
		return this.policyNo;
	}


	public void setClaimNo(String claimNo)
	{
		this.claimNo = StringUtils.rightTrim(claimNo);
	}

	public String getClaimNo()
	{
		return this.claimNo;
	}


	public void setInsuredName(String insuredName)
	{
		this.insuredName = StringUtils.rightTrim(insuredName);
	}

	public String getInsuredName()
	{
		return this.insuredName;
	}


	public void setStartDate(DateTime startDate)
	{
		// The caller's DateTime reference is stored rather than a copy, so the record and the
		// caller share the same object afterwards; the other DateTime setters behave the same way.
		this.startDate = startDate;
	}

	public DateTime getStartDate()
	{
		return this.startDate;
	}


	public void setEndDate(DateTime endDate)
	{
		this.endDate = endDate;
	}

	public DateTime getEndDate()
	{
		return this.endDate;
	}


	public void setItemName(String itemName)
	{
		this.itemName = StringUtils.rightTrim(itemName);
	}

	public String getItemName()
	{
		return this.itemName;
	}


	public void setDamageDate(DateTime damageDate)
	{
		this.damageDate = damageDate;
	}

	public DateTime getDamageDate()
	{
		return this.damageDate;
	}


	public void setDamageCode(String damageCode)
	{
		this.damageCode = StringUtils.rightTrim(damageCode);
	}

	public String getDamageCode()
	{
		return this.damageCode;
	}


	public void setSumPaid(double sumPaid)
	{
		this.sumPaid = sumPaid;
	}

	public double getSumPaid()
	{
		return this.sumPaid;
	}


	public void setSettledPaid(double settledPaid)
	{
		this.settledPaid = settledPaid;
	}

	public double getSettledPaid()
	{
		return this.settledPaid;
	}


	public void setReinsPaid(double reinsPaid)
	{
		this.reinsPaid = reinsPaid;
	}

	public double getReinsPaid()
	{
		return this.reinsPaid;
	}


	public void setInputDate(DateTime inputDate)
	{
		this.inputDate = inputDate;
	}

	public DateTime getInputDate()
	{
		return this.inputDate;
	}


	public void setComCode(String comCode)
	{
		this.comCode = StringUtils.rightTrim(comCode);
	}

	public String getComCode()
	{
		return this.comCode;
	}

	
}
