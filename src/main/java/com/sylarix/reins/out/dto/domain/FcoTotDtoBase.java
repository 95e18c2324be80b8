/*
 * Carries one row of amounts and premiums in a source and a target currency, plus the exchange
 * rate between them, as plain fields with paired getters and setters. Strings start as "" and
 * doubles as 0, and string setters store what StringUtils.rightTrim returns. No setter derives one
 * figure from another.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

public class FcoTotDtoBase implements java.io.Serializable {

	private String			noticeNo;			// 通知书号
	private String			policyNo;			// 保单号
	private String			riskCode;			// 险种代码
	private String			sCurrency;			// 源币种
	private double			amount;				// 原币保额
	private double			premium;			// 原币保费
	/**
	 * exchRate is stored independently: for example setAmount(100) after setAmountEx(700) leaves
	 * amountEx at 700, so callers keep amountEx and premiumEx in step themselves.
	 */
	private double			exchRate;			// 汇率
	private String			tCurrency;			// 目的币种
	private double			amountEx;			// 本币保额
	private double			premiumEx;			// 本币保费
	private String			flag;				// 记录状态

	public FcoTotDtoBase() {
		noticeNo = "";
		policyNo = "";
		riskCode = "";
		sCurrency = "";
		amount = 0;
		premium = 0;
		exchRate = 0;
		tCurrency = "";
		amountEx = 0;
		premiumEx = 0;
		flag = "";
	}

	public void setNoticeNo(String noticeNo) {
		this.noticeNo = StringUtils.rightTrim(noticeNo);
	}

	public String getNoticeNo() {
		return this.noticeNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = StringUtils.rightTrim(policyNo);
	}

	public String getPolicyNo() {
		return this.policyNo;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	public String getRiskCode() {
		return this.riskCode;
	}

	/**
	 * Under JavaBeans naming these accessors map to the property names SCurrency and TCurrency,
	 * not to the field names sCurrency and tCurrency.
	 */
	public void setSCurrency(String sCurrency) {
		this.sCurrency = StringUtils.rightTrim(sCurrency);
	}

	public String getSCurrency() {
		return this.sCurrency;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getAmount() {
		return this.amount;
	}

	public void setPremium(double premium) {
		this.premium = premium;
	}

	public double getPremium() {
		return this.premium;
	}

	public void setExchRate(double exchRate) {
		this.exchRate = exchRate;
	}

	public double getExchRate() {
		return this.exchRate;
	}

	public void setTCurrency(String tCurrency) {
		this.tCurrency = StringUtils.rightTrim(tCurrency);
	}

	public String getTCurrency() {
		return this.tCurrency;
	}

	public void setAmountEx(double amountEx) {
		this.amountEx = amountEx;
	}

	public double getAmountEx() {
		return this.amountEx;
	}

	public void setPremiumEx(double premiumEx) {
		this.premiumEx = premiumEx;
	}

	public double getPremiumEx() {
		return this.premiumEx;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return this.flag;
	}
}
