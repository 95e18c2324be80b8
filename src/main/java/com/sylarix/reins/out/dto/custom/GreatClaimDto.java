/*
 * Holds one claim record for a reinsurance bill as plain text fields, each starting as an empty
 * string so an unset field reads as "" rather than null. Values arrive either through the bulk
 * constructor, which turns its two integer amounts into text, or one at a time through the
 * setters, and nothing checks formats or links fields together. clone gives a field-for-field copy
 * that callers can change without touching the source.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class GreatClaimDto implements Serializable, Cloneable {

	/**
	 * Every field defaults to "" so a record made with the no-argument constructor can be printed
	 * or compared without null checks, though a setter can still store null.
	 */
	private String payNo = "";				//分保账单号
	private String repayNo = ""; 			//出账号（即结算书号）
	private String policyNo = ""; 			//原保单号
	private String repolicyNo = ""; 		//分保单号
	private String insuredName = ""; 		//投保人    
	private String startDate = ""; 			//保险期限自 
	private String endDate = ""; 			//保险期限至
	/**
	 * Stored as text even though the bulk constructor receives it as an int.
	 */
	private String sumamount = ""; 			//保险金额  
	private String sumpremium = ""; 		//保费     
	private String damageDate = ""; 		//出险日期           
	private String damageAddress = ""; 		//出险地点
	private String damageReason = ""; 		//出险原因
	private String sumloss = ""; 			//赔款金额 
	private String otherStatements = ""; 	//其他说明     
	private String printDate = ""; 			//打印日期
	private String sumPaid = "";			//溢损赔款   
	private String toFlag = "";				//接收方cMark
	
	public String getToFlag() {
		return toFlag;
	}

	public void setToFlag(String toFlag) {
		this.toFlag = toFlag;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getRepolicyNo() {
		return repolicyNo;
	}

	public void setRepolicyNo(String repolicyNo) {
		this.repolicyNo = repolicyNo;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public GreatClaimDto(){
		
	}
	
	/**
	 * Fills the claim fields in one call. Each int amount goes through String.valueOf, so 150000
	 * becomes "150000" with no grouping or decimals, and a negative amount keeps its minus sign.
	 * repolicyNo, startDate, endDate, printDate and toFlag are not assigned here and stay "" until
	 * their setters run.
	 */
	public GreatClaimDto(String repayNo, String payNo, String policyNo, String insuredName, String policyTime,
			int insuranceAmount, int insuranceCost, String damageDate, String damageAddress, String damageReason,
			String sumloss, String sumPaid, String otherStatements) {
		super();
		this.repayNo = repayNo;
		this.payNo = payNo;
		this.policyNo = policyNo;
		this.insuredName = insuredName;
		this.sumamount = String.valueOf(insuranceAmount);
		this.sumpremium = String.valueOf(insuranceCost);
		this.damageDate = damageDate;
		this.damageAddress = damageAddress;
		this.damageReason = damageReason;
		this.sumloss = sumloss;
		this.sumPaid = sumPaid;
		this.otherStatements = otherStatements;
	}

	public String getRepayNo() {
		return repayNo;
	}

	public void setRepayNo(String repayNo) {
		this.repayNo = repayNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getSumamount() {
		return sumamount;
	}

	public void setSumamount(String sumamount) {
		this.sumamount = sumamount;
	}

	public String getSumpremium() {
		return sumpremium;
	}

	public void setSumpremium(String sumpremium) {
		this.sumpremium = sumpremium;
	}

	public String getDamageDate() {
		return damageDate;
	}

	public void setDamageDate(String damageDate) {
		this.damageDate = damageDate;
	}

	public String getDamageAddress() {
		return damageAddress;
	}

	public void setDamageAddress(String damageAddress) {
		this.damageAddress = damageAddress;
	}

	public String getDamageReason() {
		return damageReason;
	}

	public void setDamageReason(String damageReason) {
		this.damageReason = damageReason;
	}

	public String getSumloss() {
		return sumloss;
	}

	public void setSumloss(String sumloss) {
		this.sumloss = sumloss;
	}

	public String getOtherStatements() {
		return otherStatements;
	}

	public void setOtherStatements(String otherStatements) {
		this.otherStatements = otherStatements;
	}

	/**
	 * Shallow copy via Object.clone: the copy's fields point at the same strings as the original,
	 * and because strings are immutable a setter on the copy leaves the original unchanged. The
	 * catch branch cannot run while the class implements Cloneable, and wrapping it spares callers
	 * a checked exception.
	 */
	@Override
	public Object clone() 
	{
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}

	public String getSumPaid() {
		return sumPaid;
	}

	public void setSumPaid(String sumPaid) {
		this.sumPaid = sumPaid;
	}

	public String getPayNo() {
		return payNo;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

}
