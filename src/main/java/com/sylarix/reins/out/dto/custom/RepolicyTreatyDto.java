/*
 * Serializable holder for one treaty's figures during processing: share, currency, sum insured,
 * premium, name and two display labels for the amount and premium.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p> Title:一般再保险合同系统Dto </p>
 * 
 */
public class RepolicyTreatyDto implements Serializable{
	// 合约份额
	private double shareRate = 0f;

	// 处理中的币种
	private String currency = "";

  // 处理中的保额
    private double amount = 0.00;
	
	// 处理中的保费
 	private double premium = 0.00;

	// 合约名称
	private String treatyName = "";
	
	// 保额备注类型(如、分出价值、超分价值、超赔)+保额的币种
    private String amountStr;
    
    // 保费备注类型(如、分出保费、超分保费、超赔)+保费的币种
    private String premiumStr;
		
	public void setShareRate(double shareRate) {
		this.shareRate = shareRate;
	}

	public double getShareRate() {
		return shareRate;
	}

	/**
	 * Trailing whitespace is cut on the way in, so padded values compare equal to trimmed ones.
	 * setTreatyName does the same.
	 */
	public void setCurrency(String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}

	public String getCurrency() {
		return currency;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getAmount() {
		return amount;
	}

	public void setPremium(double premium) {
		this.premium = premium;
	}

	public double getPremium() {
		return premium;
	}
		
	public void setTreatyName(String treatyName) {
		this.treatyName = StringUtils.rightTrim(treatyName);
	}

	public String getTreatyName() {
		return treatyName;
	}

	/**
	 * Unlike the other fields, both label strings start null, so a reader must set them or guard
	 * against null before formatting.
	 */
	public void setAmountStr(String amountStr) {
		this.amountStr = amountStr;
	}

	public String getAmountStr() {
		return amountStr;
	}

	public void setPremiumStr(String premiumStr) {
		this.premiumStr = premiumStr;
	}

	public String getPremiumStr() {
		return premiumStr;
	}
	
}
