/*
 * Holds one serializable bill-item amount keyed by pay code, CoinsType, business flag, currency
 * and belong type, with tax fields and a second amount. Accessors only read or write fields.
 * Because bean properties come from accessor names, the capitalised fields appear to bean tools as
 * payCode, coinsType and so on.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

/**
 * <p>
 * 账单项基类DTO
 * </p>
 */

public class AccPayValueDto implements Serializable{
	private String PayCode = "";

	private String CoinsType = "";

	private String BusinessFlag = "";

	private String Currency = "";

	private String BelongType = "";

	/**
	 * PayValue and payValueBusi are set separately; nothing here derives one from the other, so
	 * callers must set both when both are read.
	 */
	private double PayValue = 0;

	private String businesstype1 = "";
	
	private String taxFlag = "";
	
	private double taxFee = 0.0;
	
	private double vatTaxRate = 0.0;
	
	private double payValueBusi = 0.0;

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

	public void setPayValue(double PayValue) {
		this.PayValue = PayValue;
	}

	public double getPayValue() {
		return PayValue;
	}

	/**
	 * The property is businesstype1 here, not businessType1 as in AccItemDto, so name-based
	 * copying between them skips this value.
	 */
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

	public double getPayValueBusi() {
		return payValueBusi;
	}

	public void setPayValueBusi(double payValueBusi) {
		this.payValueBusi = payValueBusi;
	}
	
}
