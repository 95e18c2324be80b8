/*
 * Holds totals for one policy or endorsement in two currencies: an original set (sCurrency,
 * amount, premium and their Chg deltas) and a converted set (tCurrency, amountEx, premiumEx and
 * their Chg deltas), joined only by the exchRate field. No method converts between the two sets,
 * so whoever fills the bean must keep the Ex values in line with the conversion it applies. Every
 * String setter goes through StringUtils.rightTrim.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

/**
 * Declares no serialVersionUID, so Java derives one from the class structure and any field change
 * alters it, unlike the sibling beans that pin the value to the class-name hash.
 */
public class FpoTotDtoBase implements java.io.Serializable{

	/** 批单号 Endor No */
	private String endorNo="";
	public void setEndorNo(String para) {
		this.endorNo = StringUtils.rightTrim(para);
	}

	public String getEndorNo() {
		return this.endorNo;
	}

	/** 单证号码 Notice No */
	private String noticeNo="";
	public void setNoticeNo(String para) {
		this.noticeNo = StringUtils.rightTrim(para);
	}

	public String getNoticeNo() {
		return this.noticeNo;
	}

	/** 保单号 Policy No */
	private String policyNo="";
	public void setPolicyNo(String para) {
		this.policyNo = StringUtils.rightTrim(para);
	}

	public String getPolicyNo() {
		return this.policyNo;
	}

	/** 险种代码 RiskCode */
	private String riskCode="";
	public void setRiskCode(String para) {
		this.riskCode = StringUtils.rightTrim(para);
	}

	public String getRiskCode() {
		return this.riskCode;
	}

	/** 原始币别 */
	private String sCurrency="";
	/**
	 * The single leading capital makes introspection name this property SCurrency; tCurrency below
	 * becomes TCurrency in the same way.
	 */
	public void setSCurrency(String para) {
		this.sCurrency = StringUtils.rightTrim(para);
	}

	public String getSCurrency() {
		return this.sCurrency;
	}

	/** S金额 */
	private double amount=0.0;
	public void setAmount(double para) {
		this.amount = para;
	}

	public double getAmount() {
		return this.amount;
	}

	/** S保费 */
	private double premium=0.0;
	public void setPremium(double para) {
		this.premium = para;
	}

	public double getPremium() {
		return this.premium;
	}

	/** S汇率 */
	private double exchRate=0.0;
	/**
	 * Defaults to 0.0 and is never applied by this class, because amountEx and premiumEx are set
	 * independently of it.
	 */
	public void setExchRate(double para) {
		this.exchRate = para;
	}

	public double getExchRate() {
		return this.exchRate;
	}

	/** T转入币种 */
	private String tCurrency="";
	public void setTCurrency(String para) {
		this.tCurrency = StringUtils.rightTrim(para);
	}

	public String getTCurrency() {
		return this.tCurrency;
	}

	/** T金额 */
	private double amountEx=0.0;
	public void setAmountEx(double para) {
		this.amountEx = para;
	}

	public double getAmountEx() {
		return this.amountEx;
	}

	/** T保费 */
	private double premiumEx=0.0;
	public void setPremiumEx(double para) {
		this.premiumEx = para;
	}

	public double getPremiumEx() {
		return this.premiumEx;
	}

	/** 标记位Flag */
	private String flag="";
	public void setFlag(String para) {
		this.flag = StringUtils.rightTrim(para);
	}

	public String getFlag() {
		return this.flag;
	}

	/** S批改金额 */
	private double amountChg=0.0;
	public void setAmountChg(double para) {
		this.amountChg = para;
	}

	public double getAmountChg() {
		return this.amountChg;
	}

	/** S批改保费 */
	private double premiumChg=0.0;
	public void setPremiumChg(double para) {
		this.premiumChg = para;
	}

	public double getPremiumChg() {
		return this.premiumChg;
	}

	/** T批改金额 */
	private double amountExChg=0.0;
	public void setAmountExChg(double para) {
		this.amountExChg = para;
	}

	public double getAmountExChg() {
		return this.amountExChg;
	}

	/** T批改保费 */
	private double premiumExChg=0.0;
	public void setPremiumExChg(double para) {
		this.premiumExChg = para;
	}

	public double getPremiumExChg() {
		return this.premiumExChg;
	}


	/**
	 * Fields keep their declared defaults, which are empty strings and 0.0.
	 */
	public FpoTotDtoBase(){
	}

}
