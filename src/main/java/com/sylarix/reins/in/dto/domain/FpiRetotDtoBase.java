/*
 * Keeps sets of money figures for one endorsement record: amount and premium with sCurrency,
 * amountEx and premiumEx with tCurrency, plus exchRate and a change value for each of the four
 * figures. No conversion happens here. amountEx is not computed from amount and exchRate, and the
 * Chg fields are not updated when their base fields change, so callers fill every value. String
 * setters store the result of StringUtils.rightTrim, and doubles are stored as given. All fields
 * start at "" or 0.0.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <b>FpiRetot</b><br>
 * 再保分入再保批改改动险别表 接口费用备份表
 * 
 */
public class FpiRetotDtoBase implements Serializable {

	private String reendorNo="";

	private String repolicyNo="";

	private String yourEndorNo="";

	private String yourPolicyNo="";

	private String riskCode="";

	/**
	 * Because the getter is named getSCurrency, java.beans.Introspector keeps the property name as
	 * SCurrency, since its first two letters are upper case. Bean tools that map by property name
	 * therefore see SCurrency and TCurrency, not sCurrency and tCurrency.
	 */
	private String sCurrency="";

	private double amount=0.0;

	private double premium=0.0;

	/**
	 * exchRate is never applied inside this class: with amount 100.0 and exchRate 7.0, amountEx
	 * still reads 0.0 until setAmountEx is called.
	 */
	private double exchRate=0.0;

	private String tCurrency="";

	private double amountEx=0.0;

	private double premiumEx=0.0;

	/**
	 * The four Chg fields are plain storage, independent of amount, premium, amountEx and
	 * premiumEx; each must be set on its own.
	 */
	private double amountChg=0.0;

	private double premiumChg=0.0;

	private double amountExChg=0.0;

	private double premiumExChg=0.0;

	private String flag="";

	//get、set函数

	public void setReendorNo(String reendorNo)
	{
		this.reendorNo = StringUtils.rightTrim(reendorNo);

	}
	public String getReendorNo()
	{	return reendorNo;}

	public void setRepolicyNo(String repolicyNo)
	{
		this.repolicyNo = StringUtils.rightTrim(repolicyNo);

	}
	public String getRepolicyNo()
	{	return repolicyNo;}

	public void setYourEndorNo(String yourEndorNo)
	{
		this.yourEndorNo = StringUtils.rightTrim(yourEndorNo);

	}
	public String getYourEndorNo()
	{	return yourEndorNo;}

	public void setYourPolicyNo(String yourPolicyNo)
	{
		this.yourPolicyNo = StringUtils.rightTrim(yourPolicyNo);

	}
	public String getYourPolicyNo()
	{	return yourPolicyNo;}

	public void setRiskCode(String riskCode)
	{
		this.riskCode = StringUtils.rightTrim(riskCode);

	}
	public String getRiskCode()
	{	return riskCode;}

	public void setSCurrency(String sCurrency)
	{
		this.sCurrency = StringUtils.rightTrim(sCurrency);

	}
	public String getSCurrency()
	{	return sCurrency;}

	public void setAmount(double amount)
	{
		this.amount=amount;

	}
	public double getAmount()
	{	return amount;}

	public void setPremium(double premium)
	{
		this.premium=premium;

	}
	public double getPremium()
	{	return premium;}

	public void setExchRate(double exchRate)
	{
		this.exchRate=exchRate;

	}
	public double getExchRate()
	{	return exchRate;}

	public void setTCurrency(String tCurrency)
	{
		this.tCurrency = StringUtils.rightTrim(tCurrency);

	}
	public String getTCurrency()
	{	return tCurrency;}

	public void setAmountEx(double amountEx)
	{
		this.amountEx=amountEx;

	}
	public double getAmountEx()
	{	return amountEx;}

	public void setPremiumEx(double premiumEx)
	{
		this.premiumEx=premiumEx;

	}
	public double getPremiumEx()
	{	return premiumEx;}

	public void setAmountChg(double amountChg)
	{
		this.amountChg=amountChg;

	}
	public double getAmountChg()
	{	return amountChg;}

	public void setPremiumChg(double premiumChg)
	{
		this.premiumChg=premiumChg;

	}
	public double getPremiumChg()
	{	return premiumChg;}

	public void setAmountExChg(double amountExChg)
	{
		this.amountExChg=amountExChg;

	}
	public double getAmountExChg()
	{	return amountExChg;}

	public void setPremiumExChg(double premiumExChg)
	{
		this.premiumExChg=premiumExChg;

	}
	public double getPremiumExChg()
	{	return premiumExChg;}

	public void setFlag(String flag)
	{
		this.flag = StringUtils.rightTrim(flag);

	}
	public String getFlag()
	{	return flag;}
}
