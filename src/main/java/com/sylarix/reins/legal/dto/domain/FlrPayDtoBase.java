/*
 * Carries one record of payment data: company codes, period and year, class and risk codes, policy
 * and claim numbers, cover, damage and pay dates, and two paid amounts. Every String setter stores
 * StringUtils.rightTrim of its argument, and the DateTime and double setters keep the argument as
 * given. The fields mirror FlrNopayDtoBase, except that this record has payDate and no
 * settledPaid.
 */
package com.sylarix.reins.legal.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Fields start as empty strings, zeros or per-instance new DateTime objects, so a fresh record
 * reads back without nulls. Serialization also writes all five DateTime fields.
 */
public class FlrPayDtoBase implements Serializable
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

	private DateTime startDate = new DateTime();

	private DateTime endDate = new DateTime();

	private String itemName = "";

	private DateTime damageDate = new DateTime();

	private String damageCode = "";

	/**
	 * payDate sits alongside damageDate, and the setters do not check that one follows the other
	 * or that either lies between startDate and endDate.
	 */
	private DateTime payDate = new DateTime();

	private double sumPaid = 0.0;

	/**
	 * The field is named ReinsPaid with a capital R, but its accessors are setReinsPaid and
	 * getReinsPaid. Tools that go through the accessors therefore see a property called reinsPaid,
	 * while tools that read fields directly see ReinsPaid.
	 */
	private double ReinsPaid = 0.0;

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


	public void setPayDate(DateTime payDate)
	{
		this.payDate = payDate;
	}

	public DateTime getPayDate()
	{
		return this.payDate;
	}


	public void setSumPaid(double sumPaid)
	{
		this.sumPaid = sumPaid;
	}

	public double getSumPaid()
	{
		return this.sumPaid;
	}


	/**
	 * The parameter has the same name as the field and hides it, which is why the assignment needs
	 * this.
	 */
	public void setReinsPaid(double ReinsPaid)
	{
		this.ReinsPaid = ReinsPaid;
	}

	public double getReinsPaid()
	{
		return this.ReinsPaid;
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
