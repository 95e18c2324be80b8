/*
 * Serializable holder for one treaty's split figures: share, currency, ceded sum insured and
 * premium, the totals from the process data table, and the treaty name.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p> Title:一般再保险合同系统Dto </p>
 * 
 */
public class SplitFAbstractTreatyDto implements Serializable{
	// 合约份额
	private double shareRate = 0;

	// 合约币种
	private String currency = "";

  	// 分保保额(币种为合约币种)
    private double amount = 0.00;
	  	 	
	// 分保保费(币种为合约币种)
 	private double premium = 0.00;
 	
	// 分雨过程数据表中的总保额(币种为合约币种)
 	private double amountChg = 0.00;
	
	// 分雨过程数据表中的总保费(币种为合约币种)
 	private double premiumChg = 0.00;

	// 合约名称
	private String treatyName = "";
	
	public void setShareRate(double shareRate) {
		this.shareRate = shareRate;
	}

	public double getShareRate() {
		return shareRate;
	}

	/**
	 * Currency and treaty name are right-trimmed on the way in, so padded values come out without
	 * trailing blanks.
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

	/**
	 * The process-table totals are stored apart from amount and premium; nothing here derives one
	 * pair from the other or checks that they match.
	 */
	public void setAmountChg(double amountChg) {
		this.amountChg = amountChg;
	}

	public double getAmountChg() {
		return amountChg;
	}

	public void setPremiumChg(double premiumChg) {
		this.premiumChg = premiumChg;
	}

	public double getPremiumChg() {
		return premiumChg;
	}

	public void setTreatyName(String treatyName) {
		this.treatyName = StringUtils.rightTrim(treatyName);
	}

	public String getTreatyName() {
		return treatyName;
	}
	
}
