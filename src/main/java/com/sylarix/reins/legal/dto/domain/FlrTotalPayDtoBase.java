/*
 * Holds one summary row keyed by company codes, period, year, class, risk code and currency, with
 * three numbered slots and an overall total. Each of slots 1, 2 and 3 has its own damage month,
 * count, sumPaid amount, reinsPaid amount and remark, and the unnumbered sumPaid, reinsPaid and
 * remark sit beside them. Setters only store values: String values go through
 * StringUtils.rightTrim, while numbers and inputDate are kept as given. Nothing ties the overall
 * amounts to the slots, so any agreement between them depends on the caller setting both.
 */
package com.sylarix.reins.legal.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Every field starts non-null, so an unused slot reads back as an empty damage month, a zero
 * count, zero amounts and an empty remark. A reader cannot tell an unused slot from one explicitly
 * set to those values.
 */
public class FlrTotalPayDtoBase implements Serializable
{

	private String reportComCode = "";

	private String makeComCode = "";

	private String accPeriod = "";

	private String uwYear = "";

	private String classCode = "";

	private String riskCode = "";

	private String currency = "";

	/**
	 * damageMonth1 is a String that is trimmed on set but never parsed or checked. Any text is
	 * accepted, and nothing checks that the three months differ or are in order.
	 */
	private String damageMonth1 = "";

	/**
	 * Counts are doubles like the amounts, so a count of 4 reads back as 4.0.
	 */
	private double paidCount1 = 0.0;

	private double sumPaid1 = 0.0;

	private double reinsPaid1 = 0.0;

	private String remark1 = "";

	private String damageMonth2 = "";

	private double paidCount2 = 0.0;

	private double sumPaid2 = 0.0;

	private double reinsPaid2 = 0.0;

	private String remark2 = "";

	private String damageMonth3 = "";

	private double paidCount3 = 0.0;

	private double sumPaid3 = 0.0;

	private double reinsPaid3 = 0.0;

	private String remark3 = "";

	/**
	 * For example, with sumPaid1 = 100.0, sumPaid2 = 50.0 and sumPaid3 = 25.5, getSumPaid still
	 * returns 0.0 until setSumPaid(175.5) is called, because no setter here adds the slots
	 * together.
	 */
	private double sumPaid = 0.0;

	/**
	 * reinsPaid is likewise independent of reinsPaid1, reinsPaid2 and reinsPaid3.
	 */
	private double reinsPaid = 0.0;

	/**
	 * remark is separate from remark1 to remark3, so setting one slot's remark does not change it.
	 */
	private String remark = "";

	/**
	 * inputDate starts as a DateTime made at construction, and setInputDate stores the caller's
	 * reference without copying it.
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


	public void setDamageMonth1(String damageMonth1)
	{
		this.damageMonth1 = StringUtils.rightTrim(damageMonth1);
	}

	public String getDamageMonth1()
	{
		return this.damageMonth1;
	}


	public void setPaidCount1(double paidCount1)
	{
		this.paidCount1 = paidCount1;
	}

	public double getPaidCount1()
	{
		return this.paidCount1;
	}


	public void setSumPaid1(double sumPaid1)
	{
		this.sumPaid1 = sumPaid1;
	}

	public double getSumPaid1()
	{
		return this.sumPaid1;
	}


	public void setReinsPaid1(double reinsPaid1)
	{
		this.reinsPaid1 = reinsPaid1;
	}

	public double getReinsPaid1()
	{
		return this.reinsPaid1;
	}


	public void setRemark1(String remark1)
	{
		this.remark1 = StringUtils.rightTrim(remark1);
	}

	public String getRemark1()
	{
		return this.remark1;
	}


	public void setDamageMonth2(String damageMonth2)
	{
		this.damageMonth2 = StringUtils.rightTrim(damageMonth2);
	}

	public String getDamageMonth2()
	{
		return this.damageMonth2;
	}


	public void setPaidCount2(double paidCount2)
	{
		this.paidCount2 = paidCount2;
	}

	public double getPaidCount2()
	{
		return this.paidCount2;
	}


	public void setSumPaid2(double sumPaid2)
	{
		this.sumPaid2 = sumPaid2;
	}

	public double getSumPaid2()
	{
		return this.sumPaid2;
	}


	public void setReinsPaid2(double reinsPaid2)
	{
		this.reinsPaid2 = reinsPaid2;
	}

	public double getReinsPaid2()
	{
		return this.reinsPaid2;
	}


	public void setRemark2(String remark2)
	{
		this.remark2 = StringUtils.rightTrim(remark2);
	}

	public String getRemark2()
	{
		return this.remark2;
	}


	public void setDamageMonth3(String damageMonth3)
	{
		this.damageMonth3 = StringUtils.rightTrim(damageMonth3);
	}

	public String getDamageMonth3()
	{
		return this.damageMonth3;
	}


	public void setPaidCount3(double paidCount3)
	{
		this.paidCount3 = paidCount3;
	}

	public double getPaidCount3()
	{
		return this.paidCount3;
	}


	public void setSumPaid3(double sumPaid3)
	{
		this.sumPaid3 = sumPaid3;
	}

	public double getSumPaid3()
	{
		return this.sumPaid3;
	}


	public void setReinsPaid3(double reinsPaid3)
	{
		this.reinsPaid3 = reinsPaid3;
	}

	public double getReinsPaid3()
	{
		return this.reinsPaid3;
	}


	public void setRemark3(String remark3)
	{
		this.remark3 = StringUtils.rightTrim(remark3);
	}

	public String getRemark3()
	{
		return this.remark3;
	}


	public void setSumPaid(double sumPaid)
	{
		this.sumPaid = sumPaid;
	}

	public double getSumPaid()
	{
		return this.sumPaid;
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
