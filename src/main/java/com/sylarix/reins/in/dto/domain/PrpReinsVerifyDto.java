/*
 * Carries one reinsurance verification record and adds descriptive, period, party and money fields
 * to the codes and audit fields it inherits. Each string setter passes its value through
 * StringUtils.rightTrim before storing it, while DateTime and double setters store the value
 * exactly as given. Every field starts with a non-null default, so a fresh instance returns an
 * empty string, a new DateTime or 0.0 before any setter runs.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpReinsVerifyDto extends PrpReinsVerifyDtoBase implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * String fields start as "" rather than null, so callers can compare or concatenate them on a
	 * fresh object without a null check.
	 */
	private String className="";
	private String riskName="";
	private String proposalNo="";
	/**
	 * The two period dates default to a new DateTime instance each, so every object has its own
	 * date objects from the start.
	 */
	private DateTime startDate=new DateTime();
	private DateTime endDate=new DateTime();
	private String insuredName="";
	private String insuredAddress="";
	private String currency="";
	private String reinsured="";
	/**
	 * Amount, premium, rate, commission, brokerage and tax default to 0.0 and are stored as double
	 * with no rounding or range check.
	 */
	private double sumAmount = 0.0;
	private double sumPremium=0.0;     
	private double rate = 0.0;
	private double commission=0.0;
	private double brokerage=0.0;
	private double tax = 0.0;
	/**
	 * The ori fields keep a second currency, amount and premium next to currency, sumAmount and
	 * sumPremium; as with those, the currency string is right-trimmed and the two numbers are
	 * stored unchanged.
	 */
	private String oriCurrency = "";
	private double oriAmount = 0.0;
	private double oriPremium = 0.0; 
	/**
	 * Trailing spaces are cut here, so a value such as "AB  " is stored and later returned as
	 * "AB".
	 */
	public void setClassName(String value){
		this.className = StringUtils.rightTrim(value);
	}
	public String getClassName(){
		return this.className;
	}
	public void setRiskName(String value){
		this.riskName = StringUtils.rightTrim(value);
	}
	public String getRiskName(){
		return this.riskName;
	}
	public void setProposalNo(String value){
		this.proposalNo = StringUtils.rightTrim(value);
	}
	public String getProposalNo(){
		return this.proposalNo;
	}
	/**
	 * The given DateTime reference is stored directly with no trim or null check, so a caller that
	 * changes that object later also changes this field.
	 */
	public void setStartDate(DateTime value){
		this.startDate = value;
	}
	public DateTime getStartDate(){
		return this.startDate;
	}
	public void setEndDate(DateTime value){
		this.endDate = value;
	}
	public DateTime getEndDate(){
		return this.endDate;
	}
	public void setInsuredName(String value){
		this.insuredName = StringUtils.rightTrim(value);
	}
	public String getInsuredName(){
		return this.insuredName;
	}
	public void setInsuredAddress(String value){
		this.insuredAddress = StringUtils.rightTrim(value);
	}
	public String getInsuredAddress(){
		return this.insuredAddress;
	}
	public void setCurrency(String value){
		this.currency = StringUtils.rightTrim(value);
	}
	public String getCurrency(){
		return this.currency;
	}
	public void setReinsured(String value){
		this.reinsured = StringUtils.rightTrim(value);
	}
	public String getReinsured(){
		return this.reinsured;
	}
	public void setSumAmount(double value){
		this.sumAmount = value;
	}
	public double getSumAmount(){
		return this.sumAmount;
	}
	public void setSumPremium(double value){
		this.sumPremium = value;
	}
	public double getSumPremium(){
		return this.sumPremium;
	}
	public void setRate(double value){
		this.rate = value;
	}
	public double getRate(){
		return this.rate;
	}
	public double getBrokerage() {
		return brokerage;
	}
	public void setBrokerage(double brokerage) {
		this.brokerage = brokerage;
	}
	public double getCommission() {
		return commission;
	}
	public void setCommission(double commission) {
		this.commission = commission;
	}
	public double getTax() {
		return tax;
	}
	public void setTax(double tax) {
		this.tax = tax;
	}
	public String getOriCurrency() {
		return oriCurrency;
	}
	public void setOriCurrency(String oriCurrency) {
		this.oriCurrency = StringUtils.rightTrim(oriCurrency);
	}
	public double getOriAmount() {
		return oriAmount;
	}
	public void setOriAmount(double oriAmount) {
		this.oriAmount = oriAmount;
	}
	public double getOriPremium() {
		return oriPremium;
	}
	public void setOriPremium(double oriPremium) {
		this.oriPremium = oriPremium;
	}
}
