/*
 * Adds two free-text strings describing insured amount and premium changes to the
 * FpoAbstractDtoBase record, stored without trimming.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FpoAbstractDto  extends FpoAbstractDtoBase implements Serializable {

	public FpoAbstractDto() {
	}
	
	/**
	 * 以文字形式显示保额变化信息
	 */
	String amountChgStr = "";
	/**
	 * The field has no access modifier, so same-package code can bypass this setter.
	 */
	public void setAmountChgStr(String amountChgStr) {
		this.amountChgStr = amountChgStr;
	}
	public String getAmountChgStr() {
		return amountChgStr;
	}
	
	/**
	 * 以文字形式显示保费变化信息
	 */
	String premiumChgStr = "";
	public void setPremiumChgStr(String premiumChgStr) {
		this.premiumChgStr = premiumChgStr;
	}
	public String getPremiumChgStr() {
		return premiumChgStr;
	}
}
