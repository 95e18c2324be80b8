/*
 * Carries the totals of one danger unit on an endorsement: amount, premium and their changes, and
 * a second set with the Ex suffix, alongside sCurrency, tCurrency and exchRate. It is a mutable
 * bean whose constructor sets every string to an empty string and every number to zero. Nothing
 * here computes the Ex fields from exchRate, so callers must fill both sets themselves. String
 * setters pass values through StringUtils.rightTrim, and numeric setters store them unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpPdangerTotDtoBase implements Serializable{

	
	/**
	 * Uses the same scheme as the sibling DTOs, the hash of the class name. Renaming or moving the
	 * class changes it and stops older serialized data from being read.
	 */
	private static final long serialVersionUID = PrpPdangerTotDtoBase.class.getName().hashCode();

	private String endorseNo;
	private int dangerNo;
	private String sCurrency;
	private double amount;
	private double premium;
	private double chgAmount;
	private double chgPremium;
	private String tCurrency;
	private double exchRate;
	private double amountEx;
	private double premiumEx;
	private double chgAmountEx;
	private double chgPremiumEx;
	private String flag;
	
	public PrpPdangerTotDtoBase(){
		super();
		this.endorseNo = "";
		this.dangerNo = 0;
		this.sCurrency = "";
		this.amount = 0.00;
		this.premium = 0.00;
		this.chgAmount = 0.00;
		this.chgPremium = 0.00;
		this.tCurrency = "";
		// Starts at zero, so code that multiplies by the rate before a real one is set gets 0, and
		// code that divides by it gets Infinity or NaN.
		this.exchRate = 0.00;
		this.amountEx = 0.00;
		this.premiumEx = 0.00;
		this.chgAmountEx = 0.00;
		this.chgPremiumEx = 0.00;
		this.flag = "";
	}
	
	public void setEndorseNo(String endorseNo){
		this.endorseNo = StringUtils.rightTrim(endorseNo);
	}
	public String getEndorseNo(){
		return this.endorseNo;
	}
	public void setDangerNo(int dangerNo){
		this.dangerNo = dangerNo;
	}
	public int getDangerNo(){
		return this.dangerNo;
	}
	public void setSCurrency(String sCurrency){
		this.sCurrency = StringUtils.rightTrim(sCurrency);
	}
	public String getSCurrency(){
		return this.sCurrency;
	}
	public void setAmount(double amount){
		this.amount = amount;
	}
	public double getAmount(){
		return this.amount;
	}
	public void setPremium(double premium){
		this.premium = premium;
	}
	public double getPremium(){
		return this.premium;
	}
	public void setChgAmount(double chgAmount){
		this.chgAmount = chgAmount;
	}
	public double getChgAmount(){
		return this.chgAmount;
	}
	public void setChgPremium(double chgPremium){
		this.chgPremium = chgPremium;
	}
	public double getChgPremium(){
		return this.chgPremium;
	}
	public void setTCurrency(String tCurrency){
		this.tCurrency = StringUtils.rightTrim(tCurrency);
	}
	public String getTCurrency(){
		return this.tCurrency;
	}
	public void setExchRate(double exchRate){
		this.exchRate = exchRate;
	}
	public double getExchRate(){
		return this.exchRate;
	}
	public void setAmountEx(double amountEx){
		this.amountEx = amountEx;
	}
	public double getAmountEx(){
		return this.amountEx;
	}
	public void setPremiumEx(double premiumEx){
		this.premiumEx = premiumEx;
	}
	public double getPremiumEx(){
		return this.premiumEx;
	}
	public void setChgAmountEx(double chgAmountEx){
		this.chgAmountEx = chgAmountEx;
	}
	public double getChgAmountEx(){
		return this.chgAmountEx;
	}
	public void setChgPremiumEx(double chgPremiumEx){
		this.chgPremiumEx = chgPremiumEx;
	}
	public double getChgPremiumEx(){
		return this.chgPremiumEx;
	}
	public void setFlag(String flag){
		this.flag = StringUtils.rightTrim(flag);
	}
	public String getFlag(){
		return this.flag;
	}
}
