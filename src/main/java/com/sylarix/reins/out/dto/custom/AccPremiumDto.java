/*
 * Holds one serializable premium line keyed like AccPayValueDto, by pay code, CoinsType, business
 * flag, currency and belong type, but carrying Premium in place of PayValue and adding a risk code
 * and section number. Its tax fields match those of AccPayValueDto and AccItemDto by name and
 * type. Every accessor only reads or writes its field.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

/**
 * <p>Description: 账单基类DTO </p>
 */

public class AccPremiumDto implements Serializable {
	private String PayCode = "";

	private String CoinsType = "";

	private String BusinessFlag = "";

	private String Currency = "";

	private String BelongType = "";

	/**
	 * Stored exactly as given with no rounding or sign rule, and the int literal 0 initialises it
	 * to 0.0.
	 */
	private double Premium = 0;
	
	private String riskCode = "";
	
	/**
	 * The sectionNo property name and String type match those in AccFloatCommisionDto, so the two
	 * can be copied by name.
	 */
	private String sectionNo = "";
	
	private String businesstype1 = "";
	
	private String taxFlag = "";
	
	private double taxFee = 0.0;
	
	private double vatTaxRate = 0.0;

	public void setPayCode(String PayCode) {
		this.PayCode = PayCode;
	}

	public String getPayCode() {
		return PayCode;
	}

	public void setCoinsType(String CoinsType) {
		this.CoinsType = CoinsType;
	}

	public String getCoinsType() {
		return CoinsType;
	}

	public void setBusinessFlag(String BusinessFlag) {
		this.BusinessFlag = BusinessFlag;
	}

	public String getBusinessFlag() {
		return BusinessFlag;
	}

	public void setCurrency(String Currency) {
		this.Currency = Currency;
	}

	public String getCurrency() {
		return Currency;
	}

	public void setBelongType(String BelongType) {
		this.BelongType = BelongType;
	}

	public String getBelongType() {
		return BelongType;
	}

	public void setPremium(double Premium) {
		this.Premium = Premium;
	}

	public double getPremium() {
		return Premium;
	}

	public String getRiskCode() {
		return riskCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}

	public String getSectionNo() {
		return sectionNo;
	}

	public void setSectionNo(String sectionNo) {
		this.sectionNo = sectionNo;
	}

	public String getBusinesstype1() {
		return businesstype1;
	}

	public void setBusinesstype1(String businesstype1) {
		this.businesstype1 = businesstype1;
	}

	public String getTaxFlag() {
		return taxFlag;
	}

	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
	}

	public double getTaxFee() {
		return taxFee;
	}

	public void setTaxFee(double taxFee) {
		this.taxFee = taxFee;
	}

	public double getVatTaxRate() {
		return vatTaxRate;
	}

	public void setVatTaxRate(double vatTaxRate) {
		this.vatTaxRate = vatTaxRate;
	}

	 
	
}
