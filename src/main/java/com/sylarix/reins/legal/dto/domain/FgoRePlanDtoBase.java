/*
 * Holds one record of plain values (codes, periods, a serial number, a pay value and a pay date)
 * that other code fills through setters and reads back through getters. Every String setter stores
 * the result of StringUtils.rightTrim applied to its argument rather than the argument itself.
 * What the matching getter returns is therefore that trimmed form, not necessarily the raw input.
 * The double and DateTime setters store their argument exactly as passed.
 */
package com.sylarix.reins.legal.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Every field starts non-null (an empty string, zero or a new DateTime), so a freshly built
 * instance can be read without null checks until a setter stores something else. Serializing an
 * instance also serializes the DateTime in payDate, so that type has to be serializable as well.
 */
public class FgoRePlanDtoBase implements Serializable
{

	private String certifyNo = "";

	private String classCode = "";

	private String payType = "";

	private String uwYear = "";

	private String accPeriod = "";

	/**
	 * serialNo is held as a double, so a value set as 3 reads back as 3.0 and prints with a
	 * decimal point under default string conversion.
	 */
	private double serialNo = 0.0;

	private String treatyNo = "";

	private String reinsCode = "";

	private String reinsName = "";

	private String currency = "";

	private double payValue = 0.0;

	private DateTime payDate = new DateTime();

	private String accFlag = "";

	private String accNo = "";

	private String flag = "";

	private String reinsClassCode = "";


	public void setCertifyNo(String certifyNo)
	{
		this.certifyNo = StringUtils.rightTrim(certifyNo);
	}

	public String getCertifyNo()
	{
		return this.certifyNo;
	}


	public void setClassCode(String classCode)
	{
		this.classCode = StringUtils.rightTrim(classCode);
	}

	public String getClassCode()
	{
		return this.classCode;
	}


	public void setPayType(String payType)
	{
		this.payType = StringUtils.rightTrim(payType);
	}

	public String getPayType()
	{
		return this.payType;
	}


	public void setUwYear(String uwYear)
	{
		this.uwYear = StringUtils.rightTrim(uwYear);
	}

	public String getUwYear()
	{
		return this.uwYear;
	}


	public void setAccPeriod(String accPeriod)
	{
		this.accPeriod = StringUtils.rightTrim(accPeriod);
	}

	public String getAccPeriod()
	{
		return this.accPeriod;
	}


	public void setSerialNo(double serialNo)
	{
		this.serialNo = serialNo;
	}

	public double getSerialNo()
	{
		return this.serialNo;
	}


	public void setTreatyNo(String treatyNo)
	{
		this.treatyNo = StringUtils.rightTrim(treatyNo);
	}

	public String getTreatyNo()
	{
		return this.treatyNo;
	}


	public void setReinsCode(String reinsCode)
	{
		this.reinsCode = StringUtils.rightTrim(reinsCode);
	}

	public String getReinsCode()
	{
		return this.reinsCode;
	}


	public void setReinsName(String reinsName)
	{
		this.reinsName = StringUtils.rightTrim(reinsName);
	}

	public String getReinsName()
	{
		return this.reinsName;
	}


	public void setCurrency(String currency)
	{
		this.currency = StringUtils.rightTrim(currency);
	}

	public String getCurrency()
	{
		return this.currency;
	}


	public void setPayValue(double payValue)
	{
		// payValue is kept as a raw double with no rounding, so sums built from it carry binary
		// floating-point error; for example 0.1 + 0.2 gives 0.30000000000000004.
		this.payValue = payValue;
	}

	public double getPayValue()
	{
		return this.payValue;
	}


	public void setPayDate(DateTime payDate)
	{
		// No trimming or normalisation happens here. The caller's DateTime reference is stored, so
		// the record and the caller share the same object afterwards.
		this.payDate = payDate;
	}

	public DateTime getPayDate()
	{
		return this.payDate;
	}


	public void setAccFlag(String accFlag)
	{
		this.accFlag = StringUtils.rightTrim(accFlag);
	}

	public String getAccFlag()
	{
		return this.accFlag;
	}


	public void setAccNo(String accNo)
	{
		this.accNo = StringUtils.rightTrim(accNo);
	}

	public String getAccNo()
	{
		return this.accNo;
	}


	public void setFlag(String flag)
	{
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag()
	{
		return this.flag;
	}


	public void setReinsClassCode(String reinsClassCode)
	{
		this.reinsClassCode = StringUtils.rightTrim(reinsClassCode);
	}

	public String getReinsClassCode()
	{
		return this.reinsClassCode;
	}

	
}
