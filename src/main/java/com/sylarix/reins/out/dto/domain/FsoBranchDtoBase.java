/*
 * Represents one settlement line with header-level detail. It has the same voucher number, serial
 * number and classification codes as FsoBranchDDtoBase, plus treaty name, share rate, amount,
 * premium, document type and number, policy and endorsement numbers, payment number, insured name
 * and creator. It is a serializable bean of paired accessors with no behavior, so amount, premium,
 * payValue, osLoss and the tax figures are stored exactly as set and never cross-checked. String
 * setters before the tax block pass through StringUtils.rightTrim, while setTaxFlag and the
 * numeric and DateTime setters store their arguments directly.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

public class FsoBranchDtoBase implements java.io.Serializable{

	/**
	 * Uses the same class-name-hash scheme as FsoBranchDDtoBase, so moving or renaming the class
	 * changes the value.
	 */
	private static final long serialVersionUID = FsoBranchDtoBase.class.getName().hashCode();

	/** 再保凭证号 */
	private String recertifyNo="";
	public void setRecertifyNo(String para) {
		this.recertifyNo = StringUtils.rightTrim(para);
	}

	public String getRecertifyNo() {
		return this.recertifyNo;
	}

	/** 明细序号 */
	private int serialNo=0;
	public void setSerialNo(int para) {
		this.serialNo = para;
	}

	public int getSerialNo() {
		return this.serialNo;
	}

	/** 险种 */
	private String riskCode="";
	public void setRiskCode(String para) {
		this.riskCode = StringUtils.rightTrim(para);
	}

	public String getRiskCode() {
		return this.riskCode;
	}

	/** 险类 */
	private String classCode="";
	public void setClassCode(String para) {
		this.classCode = StringUtils.rightTrim(para);
	}

	public String getClassCode() {
		return this.classCode;
	}

	/** 共保类别 */
	private String coinsType="";
	public void setCoinsType(String para) {
		this.coinsType = StringUtils.rightTrim(para);
	}

	public String getCoinsType() {
		return this.coinsType;
	}

	/** 机构代码 */
	private String comCode="";
	public void setComCode(String para) {
		this.comCode = StringUtils.rightTrim(para);
	}

	public String getComCode() {
		return this.comCode;
	}

	/** 费用代码 */
	private String payCode="";
	public void setPayCode(String para) {
		this.payCode = StringUtils.rightTrim(para);
	}

	public String getPayCode() {
		return this.payCode;
	}

	/** 业务性质 */
	private String reinsMode="";
	public void setReinsMode(String para) {
		this.reinsMode = StringUtils.rightTrim(para);
	}

	public String getReinsMode() {
		return this.reinsMode;
	}

	/** 合同号 */
	private String treatyNo="";
	public void setTreatyNo(String para) {
		this.treatyNo = StringUtils.rightTrim(para);
	}

	public String getTreatyNo() {
		return this.treatyNo;
	}

	/** 合同名称 */
	private String treatyName="";
	public void setTreatyName(String para) {
		this.treatyName = StringUtils.rightTrim(para);
	}

	public String getTreatyName() {
		return this.treatyName;
	}

	/** 约定代码 */
	private String sectionNo="";
	public void setSectionNo(String para) {
		this.sectionNo = StringUtils.rightTrim(para);
	}

	public String getSectionNo() {
		return this.sectionNo;
	}

	/** 分出比例 */
	private double shareRate=0.0;
	/**
	 * Stored as given; nothing scales amount or premium by it, so those fields hold whatever
	 * values the caller already computed.
	 */
	public void setShareRate(double para) {
		this.shareRate = para;
	}

	public double getShareRate() {
		return this.shareRate;
	}

	/** 币别 */
	private String currency="";
	public void setCurrency(String para) {
		this.currency = StringUtils.rightTrim(para);
	}

	public String getCurrency() {
		return this.currency;
	}

	/** 金额 */
	private double amount=0.0;
	public void setAmount(double para) {
		this.amount = para;
	}

	public double getAmount() {
		return this.amount;
	}

	/** 保费 */
	private double premium=0.0;
	public void setPremium(double para) {
		this.premium = para;
	}

	public double getPremium() {
		return this.premium;
	}

	/** 费用值 */
	private double payValue=0.0;
	/**
	 * Kept separate from premium, and the class never adds the fee to it or nets it against it.
	 */
	public void setPayValue(double para) {
		this.payValue = para;
	}

	public double getPayValue() {
		return this.payValue;
	}

	/** 对本次结款的未决赔款 */
	private double osLoss=0.0;
	/**
	 * The lower-case s after the o gives the bean property osLoss, unlike OSLoss in
	 * FsoBranchDDtoBase.
	 */
	public void setOsLoss(double para) {
		this.osLoss = para;
	}

	public double getOsLoss() {
		return this.osLoss;
	}

	/** 单证类别 */
	private String optType="";
	/**
	 * optType and noticeNo are independent fields, and nothing checks that a document number is
	 * set when a type is.
	 */
	public void setOptType(String para) {
		this.optType = StringUtils.rightTrim(para);
	}

	public String getOptType() {
		return this.optType;
	}

	/** 单证号码 */
	private String noticeNo="";
	public void setNoticeNo(String para) {
		this.noticeNo = StringUtils.rightTrim(para);
	}

	public String getNoticeNo() {
		return this.noticeNo;
	}

	/** policyNo */
	private String policyNo="";
	public void setPolicyNo(String para) {
		this.policyNo = StringUtils.rightTrim(para);
	}

	public String getPolicyNo() {
		return this.policyNo;
	}

	/** endor No */
	private String endorNo="";
	public void setEndorNo(String para) {
		this.endorNo = StringUtils.rightTrim(para);
	}

	public String getEndorNo() {
		return this.endorNo;
	}

	/** 结款号 */
	private String payNo="";
	public void setPayNo(String para) {
		this.payNo = StringUtils.rightTrim(para);
	}

	public String getPayNo() {
		return this.payNo;
	}

	/** 年度 */
	private String uwYear="";
	/**
	 * A String, so year values compare as text; FsoBranchDDtoBase has a field of the same name.
	 */
	public void setUwYear(String para) {
		this.uwYear = StringUtils.rightTrim(para);
	}

	public String getUwYear() {
		return this.uwYear;
	}

	/** 被保人 */
	private String insuredName="";
	public void setInsuredName(String para) {
		this.insuredName = StringUtils.rightTrim(para);
	}

	public String getInsuredName() {
		return this.insuredName;
	}

	/** 业务来源 */
	private String businessFlag="";
	public void setBusinessFlag(String para) {
		this.businessFlag = StringUtils.rightTrim(para);
	}

	public String getBusinessFlag() {
		return this.businessFlag;
	}

	/** 创建人代码 */
	private String createrCode="";
	public void setCreaterCode(String para) {
		this.createrCode = StringUtils.rightTrim(para);
	}

	public String getCreaterCode() {
		return this.createrCode;
	}

	/**创建时间 */
	private DateTime createDate= new DateTime();
	/**
	 * Starts as a fresh new DateTime() for each instance, and setCreateDate replaces the reference
	 * without copying it.
	 */
	public void setCreateDate(DateTime para) {
		this.createDate = para;
	}

	public DateTime getCreateDate() {
		return this.createDate;
	}

	/** Send Flag */
	private String sendFlag="";
	/**
	 * Written independently of sendDate, so a flag can be set while sendDate still holds its
	 * initial new DateTime().
	 */
	public void setSendFlag(String para) {
		this.sendFlag = StringUtils.rightTrim(para);
	}

	public String getSendFlag() {
		return this.sendFlag;
	}

	/** Send Date */
	private DateTime sendDate= new DateTime();
	/**
	 * Like createDate, never null on a new instance, but setSendDate accepts whatever reference is
	 * passed, null included.
	 */
	public void setSendDate(DateTime para) {
		this.sendDate = para;
	}

	public DateTime getSendDate() {
		return this.sendDate;
	}

	/** 标记位Flag */
	private String flag="";
	public void setFlag(String para) {
		this.flag = StringUtils.rightTrim(para);
	}

	public String getFlag() {
		return this.flag;
	}
	
	/** 不含税保费 */
	private double noTaxPremium=0;
	/**
	 * The tax block is not derived from premium or vatTaxRate, so whoever fills the bean must
	 * supply noTaxPremium and taxFee consistently.
	 */
	public double getNoTaxPremium() {
		return noTaxPremium;
	}
	public void setNoTaxPremium(double noTaxPremium) {
		this.noTaxPremium = noTaxPremium;
	}
	/** 应税标志 */
	private String taxFlag="";
	public String getTaxFlag() {
		return taxFlag;
	}
	/**
	 * Stores taxFlag as given, so unlike the other String fields it can hold trailing blanks or
	 * null.
	 */
	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
	}
	/** 销项税率 */
	private double vatTaxRate=0;
	public double getVatTaxRate() {
		return vatTaxRate;
	}
	public void setVatTaxRate(double vatTaxRate) {
		this.vatTaxRate = vatTaxRate;
	}
	/** 销项税额 */
	private double taxFee=0;
	public double getTaxFee() {
		return taxFee;
	}
	public void setTaxFee(double taxFee) {
		this.taxFee = taxFee;
	}
}
