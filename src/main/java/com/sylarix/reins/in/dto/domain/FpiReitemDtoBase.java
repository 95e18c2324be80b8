/*
 * Stores per-item endorsement data: reference numbers, risk, kind and item codes, currency, and
 * the amount, rate and premium figures with their change values. Every field is independent. No
 * setter computes premium from amount and rate or fills amountChg and premiumChg, so callers must
 * set each value. String setters store the result of StringUtils.rightTrim, and numeric setters
 * store the value as given. This class declares no serialVersionUID, so its stream version is
 * computed from the class structure, and adding or changing members alters it.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <b>FpiReitem</b><br>
 * 再保分入再保批改改动险别表
 * 
 */
public class FpiReitemDtoBase implements Serializable {

	private String reendorNo="";

	private String repolicyNo="";

	private String yourEndorNo="";

	private String yourPolicyNo="";

	/**
	 * serialNo is a double, not an int as in PrpReinsNotionDtoBase, so a value read back is 1.0
	 * rather than 1, and callers that use it as an index or integer key must convert it.
	 */
	private double serialNo=0;

	private String riskCode="";

	private String kindCode="";

	private String itemCode="";

	private String itemName="";

	private String itemAddr="";

	private String currency="";

	/**
	 * amount, rate and premium start at 0.0 and are not linked; setting amount to 1000.0 and rate
	 * to 0.002 leaves premium at 0.0 until setPremium is called.
	 */
	private double amount=0.0;

	private double rate=0.0;

	private double premium=0.0;

	private double amountChg=0.0;

	private double premiumChg=0.0;

	/**
	 * calculateFlag is a String here; the subclass FpiReitemDto keeps a separate boolean
	 * calculateFlagb that is not derived from it.
	 */
	private String calculateFlag="";

	private String flag="";

	//get、set函数

	public void setReendorNo(String reendorNo)
	{
		// The stored value is whatever StringUtils.rightTrim returns for the argument, as in every
		// String setter of this class.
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

	public void setSerialNo(double serialNo)
	{
		this.serialNo=serialNo;

	}
	public double getSerialNo()
	{	return serialNo;}

	public void setRiskCode(String riskCode)
	{
		this.riskCode = StringUtils.rightTrim(riskCode);

	}
	public String getRiskCode()
	{	return riskCode;}

	public void setKindCode(String kindCode)
	{
		this.kindCode = StringUtils.rightTrim(kindCode);

	}
	public String getKindCode()
	{	return kindCode;}

	public void setItemCode(String itemCode)
	{
		this.itemCode = StringUtils.rightTrim(itemCode);

	}
	public String getItemCode()
	{	return itemCode;}

	public void setItemName(String itemName)
	{
		this.itemName = StringUtils.rightTrim(itemName);

	}
	public String getItemName()
	{	return itemName;}

	public void setItemAddr(String itemAddr)
	{
		this.itemAddr = StringUtils.rightTrim(itemAddr);

	}
	public String getItemAddr()
	{	return itemAddr;}

	public void setCurrency(String currency)
	{
		this.currency = StringUtils.rightTrim(currency);

	}
	public String getCurrency()
	{	return currency;}

	public void setAmount(double amount)
	{
		this.amount=amount;

	}
	public double getAmount()
	{	return amount;}

	public void setRate(double rate)
	{
		this.rate=rate;

	}
	public double getRate()
	{	return rate;}

	public void setPremium(double premium)
	{
		this.premium=premium;

	}
	public double getPremium()
	{	return premium;}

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

	public void setCalculateFlag(String calculateFlag)
	{
		this.calculateFlag = StringUtils.rightTrim(calculateFlag);

	}
	public String getCalculateFlag()
	{	return calculateFlag;}

	public void setFlag(String flag)
	{
		this.flag = StringUtils.rightTrim(flag);

	}
	public String getFlag()
	{	return flag;}
}
