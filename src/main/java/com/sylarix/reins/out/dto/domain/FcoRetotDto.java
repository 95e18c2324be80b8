/*
 * Extends the per-currency totals in FcoRetotDtoBase with display strings, change amounts, a risk
 * name and an endorsement number. Several numbers have a string twin, such as premium in the base
 * class and premiumStr here. The number and its string are stored separately and never
 * synchronised, so a caller that formats figures for display must set both.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FcoRetotDto extends FcoRetotDtoBase implements Serializable
{
	/**
	 * The *Str fields and riskName are stored exactly as passed, without the rightTrim call that
	 * setEndorNo and the base class string setters use.
	 */
	private String amountStr = "";

	private String premiumStr = "";

	private String oldAgePreStr = "";

	private double addPremium = 0.0;

	private String addPremiumStr = "";

	private double purePremium = 0.0;

	private String purePremiumStr = "";

	private String riskName = "";

	private double oldAgePre = 0.0;

	/**
	 * The Chg fields hold change amounts supplied by callers. Nothing here computes them from the
	 * base totals, so amountChg stays 0.0 until it is set.
	 */
	private double amountChg = 0.0;

	private double premiumChg = 0.0;

	private double addPremiumChg = 0.0;

	private String endorNo = "";

	// 不含税再保保费
	private double noTaxPremiumChg = 0.0;

	// 再保保费税额
	private double taxFeeChg = 0.0;

	public double getNoTaxPremiumChg() {
		return noTaxPremiumChg;
	}

	public void setNoTaxPremiumChg(double noTaxPremiumChg) {
		this.noTaxPremiumChg = noTaxPremiumChg;
	}

	public double getTaxFeeChg() {
		return taxFeeChg;
	}

	public void setTaxFeeChg(double taxFeeChg) {
		this.taxFeeChg = taxFeeChg;
	}

	public void setAmountStr(String amountStr)
	{
		this.amountStr = amountStr;
	}

	public String getAmountStr()
	{
		return amountStr;
	}

	public void setPremiumStr(String premiumStr)
	{
		this.premiumStr = premiumStr;
	}

	public String getPremiumStr()
	{
		return premiumStr;
	}

	public void setOldAgePreStr(String oldAgePreStr)
	{
		this.oldAgePreStr = oldAgePreStr;
	}

	public String getOldAgePreStr()
	{
		return oldAgePreStr;
	}

	public void setAddPremium(double addPremium)
	{
		this.addPremium = addPremium;
	}

	public double getAddPremium()
	{
		return addPremium;
	}

	public void setAddPremiumStr(String addPremiumStr)
	{
		this.addPremiumStr = addPremiumStr;
	}

	public String getAddPremiumStr()
	{
		return addPremiumStr;
	}

	public void setPurePremium(double purePremium)
	{
		this.purePremium = purePremium;
	}

	public double getPurePremium()
	{
		return purePremium;
	}

	/**
	 * Although the parameter is named addPremiumStr, its value is written only to purePremiumStr,
	 * and the addPremiumStr field is left unchanged.
	 */
	public void setPurePremiumStr(String addPremiumStr)
	{
		purePremiumStr = addPremiumStr;
	}

	public String getPurePremiumStr()
	{
		return purePremiumStr;
	}

	public void setRiskName(String riskName)
	{
		this.riskName = riskName;
	}

	public String getRiskName()
	{
		return riskName;
	}

	public void setOldAgePre(double oldAgePre)
	{
		this.oldAgePre = oldAgePre;
	}

	public double getOldAgePre()
	{
		return oldAgePre;
	}

	public void setAmountChg(double amountChg)
	{
		this.amountChg = amountChg;
	}

	public double getAmountChg()
	{
		return amountChg;
	}

	public void setPremiumChg(double premiumChg)
	{
		this.premiumChg = premiumChg;
	}

	public double getPremiumChg()
	{
		return premiumChg;
	}

	public void setAddPremiumChg(double addPremiumChg)
	{
		this.addPremiumChg = addPremiumChg;
	}

	public double getAddPremiumChg()
	{
		return addPremiumChg;
	}

	/**
	 * endorNo is the only string in this class that is passed through StringUtils.rightTrim on the
	 * way in.
	 */
	public void setEndorNo(String endorNo)
	{
		this.endorNo = StringUtils.rightTrim(endorNo);
	}

	public String getEndorNo()
	{
		return endorNo;
	}

}
