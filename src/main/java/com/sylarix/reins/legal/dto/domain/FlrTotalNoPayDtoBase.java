/*
 * Holds one summary row keyed by company codes, period, year, class, risk code and currency, with
 * a count and three paid totals. The String setters, including the one for remark, store
 * StringUtils.rightTrim of the argument. The count, the amounts and inputDate are stored
 * unchanged. No total is computed here, so callers fill each amount themselves.
 */
package com.sylarix.reins.legal.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FlrTotalNoPayDtoBase implements Serializable
{

	private String reportComCode = "";

	private String  makeComCode = "";

	private String accPeriod = "";

	private String uwYear = "";

	private String classCode = "";

	private String riskCode = "";

	private String currency = "";

	/**
	 * paidCount is a double although it holds a count, so it accepts fractional values and reads
	 * back as, for example, 5.0 rather than 5.
	 */
	private double paidCount = 0.0;

	/**
	 * sumPaid, settledPaid and reinsPaid are independent, and setting one never updates another.
	 */
	private double sumPaid = 0.0;

	private double settledPaid = 0.0;

	private double reinsPaid = 0.0;

	private String remark = "";

	/**
	 * inputDate defaults to a DateTime made when the instance is built, and setInputDate replaces
	 * it with the caller's reference.
	 */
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


	public void setPaidCount(double paidCount)
	{
		this.paidCount = paidCount;
	}

	public double getPaidCount()
	{
		return this.paidCount;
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


	public void setRemark(String remark)
	{
		// Unlike the remark on the per-record subclasses, this remark goes through rightTrim like
		// the other String fields.
		this.remark = StringUtils.rightTrim(remark);
	}

	public String getRemark()
	{
		return this.remark;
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
