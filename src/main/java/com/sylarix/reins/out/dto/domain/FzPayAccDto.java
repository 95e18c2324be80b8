/*
 * Extends the account row in FzPayAccDtoBase with class and risk names, six numeric amounts, text
 * fields for those amounts and for the base class's balance and balance1, and a few extra codes.
 * Each double and its matching Str field are independent: setting premium does not update
 * premiumStr, so whoever fills the object must set both when both are read. Only setClassName
 * trims its input; every other setter here stores the value as passed.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FzPayAccDto extends FzPayAccDtoBase implements Serializable{
    	/**
    	 * Each class in the hierarchy declares its own private serialVersionUID. This one comes
    	 * from String.hashCode of this class's full name, so it does not depend on the base
    	 * class's value.
    	 */
    	private static final long serialVersionUID = FzPayAccDto.class.getName().hashCode();
		private String className  = "";
	    private String riskName  = "";
		/**
		 * Amounts default to 0, so an unset amount and a real zero look the same to a reader.
		 */
		private double premium = 0;
		private double poundage = 0;
		private double tax = 0;
		private double reparations = 0;
		private double retainValue = 0;
		private double other = 0;
		
		private String premiumStr  = "";
		private String poundageStr  = "";
		private String taxStr  = "";
		private String reparationsStr  = "";
		private String retainValueStr  = "";
		private String otherStr  = "";
		private String balance1Str  = "";
		private String balanceStr  = "";
		/**
		 * CustomerType and KindCode begin with a capital, but their accessors are getCustomerType
		 * and getKindCode. JavaBeans tools therefore see properties customerType and kindCode,
		 * while field-based tools see the capitalised names.
		 */
		private String CustomerType  = "";
		private String KindCode  = "";
		private String businessType1 = "";
		private String payAccGStr = "";
		


		public FzPayAccDto(){
	}
		public void setClassName(String className){
			this.className = StringUtils.rightTrim(className);
	}
		public String getClassName(){ 
			return className; 
	}
	public String getRiskName() {
		return riskName;
	}
	public void setRiskName(String riskName) {
		this.riskName = riskName;
	}
	public void setPremium(double premium){
			this.premium = premium;
	}
		public double getPremium(){ 
			return premium; 
	}
		public void setPoundage(double poundage){
			this.poundage = poundage;
	}
		public double getPoundage(){ 
			return poundage; 
	}
		public void setTax(double tax){
			this.tax = tax;
	}
		public double getTax(){ 
			return tax; 
	}
		public void setReparations(double reparations){
			this.reparations = reparations;
	}
		public double getReparations(){ 
			return reparations; 
	}
		public void setRetainValue(double retainValue){
			this.retainValue = retainValue;
	}
		public double getRetainValue(){ 
			return retainValue; 
	}
		public void setPremiumStr(String premiumStr){
			this.premiumStr = premiumStr;
	}
		public String getPremiumStr(){ 
			return premiumStr; 
	}
		public void setPoundageStr(String poundageStr){
			this.poundageStr = poundageStr;
	}
		public String getPoundageStr(){ 
			return poundageStr; 
	}
		public void setTaxStr(String taxStr){
			this.taxStr = taxStr;
	}
		public String getTaxStr(){ 
			return taxStr; 
	}
		public void setReparationsStr(String reparationsStr){
			this.reparationsStr = reparationsStr;
	}
		public String getReparationsStr(){ 
			return reparationsStr; 
	}
		public void setRetainValueStr(String retainValueStr){
			this.retainValueStr = retainValueStr;
	}
		public String getRetainValueStr(){ 
			return retainValueStr; 
	}
		public void setBalanceStr(String balanceStr){
			this.balanceStr = balanceStr;
	}
		public String getBalanceStr(){ 
			return balanceStr; 
	}
		public void setBalance1Str(String balance1Str){
			this.balance1Str = balance1Str;
	}
		public String getBalance1Str(){ 
			return balance1Str; 
	}
		public void setOtherStr(String otherStr){
			this.otherStr = otherStr;
	}
		public String getOtherStr(){ 
			return otherStr; 
	}
		public void setOther(double other){
			this.other = other;
	}
		public double getOther(){ 
			return other; 
	}
	/**
	 * Exposes the private static constant; it is the same for every instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public String getCustomerType() {
		return CustomerType;
	}
	public void setCustomerType(String customerType) {
		CustomerType = customerType;
	}
	public String getKindCode() {
		return KindCode;
	}
	public void setKindCode(String kindCode) {
		KindCode = kindCode;
	}
	public String getBusinessType1() {
		return businessType1;
	}
	public void setBusinessType1(String businessType1) {
		this.businessType1 = businessType1;
	}
	public String getPayAccGStr() {
		return payAccGStr;
	}
	public void setPayAccGStr(String payAccGStr) {
		this.payAccGStr = payAccGStr;
	}

	
}
