/*
 * Models one detail line of a settlement voucher as a serializable bean. It holds the voucher and
 * serial numbers, classification codes, fee code, fee type and fee value, the payment, accounting
 * and sending dates, and several status flags. Each field has only a getter and a setter, and
 * nothing validates or derives values. String setters up to uwYear trim through
 * StringUtils.rightTrim, the tax fields at the end store their arguments as given, and the
 * DateTime setters store the object they receive.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

public class FsoBranchDDtoBase implements java.io.Serializable{

	/**
	 * Pinned to the class-name hash, so compatible field changes keep earlier serialized forms
	 * readable, but renaming or moving the class does not.
	 */
	private static final long serialVersionUID = FsoBranchDDtoBase.class.getName().hashCode();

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
	/**
	 * Starts at 0 with no check, and the class does not enforce uniqueness within a voucher.
	 */
	public void setSerialNo(int para) {
		this.serialNo = para;
	}

	public int getSerialNo() {
		return this.serialNo;
	}

	/** 险类 */
	private String classCode="";
	public void setClassCode(String para) {
		this.classCode = StringUtils.rightTrim(para);
	}

	public String getClassCode() {
		return this.classCode;
	}

	/** 险种 */
	private String riskCode="";
	public void setRiskCode(String para) {
		this.riskCode = StringUtils.rightTrim(para);
	}

	public String getRiskCode() {
		return this.riskCode;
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

	/** 约定代码 */
	private String sectionNo="";
	public void setSectionNo(String para) {
		this.sectionNo = StringUtils.rightTrim(para);
	}

	public String getSectionNo() {
		return this.sectionNo;
	}

	/** 结转次数 */
	private int payTimes=0;
	public void setPayTimes(int para) {
		this.payTimes = para;
	}

	public int getPayTimes() {
		return this.payTimes;
	}

	/** 费用类型 */
	private String payType="";
	public void setPayType(String para) {
		this.payType = StringUtils.rightTrim(para);
	}

	public String getPayType() {
		return this.payType;
	}

	/** 币别 */
	private String currency="";
	public void setCurrency(String para) {
		this.currency = StringUtils.rightTrim(para);
	}

	public String getCurrency() {
		return this.currency;
	}

	/** 费用值 */
	private double payValue=0.0;
	public void setPayValue(double para) {
		this.payValue = para;
	}

	public double getPayValue() {
		return this.payValue;
	}

	/** 对本次结款的未决赔款 */
	private double oSLoss=0.0;
	/**
	 * Introspection exposes this as OSLoss because the name starts with two capitals, while
	 * FsoBranchDtoBase spells it osLoss, so a name-based copy between the two classes does not
	 * pair these fields.
	 */
	public void setOSLoss(double para) {
		this.oSLoss = para;
	}

	public double getOSLoss() {
		return this.oSLoss;
	}

	/** 结款日期 */
	private DateTime payDate= new DateTime();
	/**
	 * Each DateTime field starts as its own new DateTime(), so instances never share a default
	 * object and the getters do not return null before a setter runs; the setter then stores the
	 * given reference without copying it, including null.
	 */
	public void setPayDate(DateTime para) {
		this.payDate = para;
	}

	public DateTime getPayDate() {
		return this.payDate;
	}

	/** 财务结算日期 */
	private DateTime accPayDate= new DateTime();
	public void setAccPayDate(DateTime para) {
		this.accPayDate = para;
	}

	public DateTime getAccPayDate() {
		return this.accPayDate;
	}

	/** 新旧账标志 */
	private String belongType="";
	public void setBelongType(String para) {
		this.belongType = StringUtils.rightTrim(para);
	}

	public String getBelongType() {
		return this.belongType;
	}

	/** 业务来源 */
	private String businessFlag="";
	public void setBusinessFlag(String para) {
		this.businessFlag = StringUtils.rightTrim(para);
	}

	public String getBusinessFlag() {
		return this.businessFlag;
	}

	/** 会计标志 */
	private String accFlag="";
	public void setAccFlag(String para) {
		this.accFlag = StringUtils.rightTrim(para);
	}

	public String getAccFlag() {
		return this.accFlag;
	}

	/** 付款通知书号 */
	private String accNo="";
	public void setAccNo(String para) {
		this.accNo = StringUtils.rightTrim(para);
	}

	public String getAccNo() {
		return this.accNo;
	}

	/** 传送标志 */
	private String sendFlag="";
	/**
	 * Set independently of sendDate, so the class never ties a flag value to a date being present.
	 */
	public void setSendFlag(String para) {
		this.sendFlag = StringUtils.rightTrim(para);
	}

	public String getSendFlag() {
		return this.sendFlag;
	}

	/** 传送日期 */
	private DateTime sendDate= new DateTime();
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

	/** 年度 */
	private String uwYear="";
	/**
	 * Held as a String rather than a number, so comparisons and ordering on it are textual.
	 */
	public void setUwYear(String para) {
		this.uwYear = StringUtils.rightTrim(para);
	}

	public String getUwYear() {
		return this.uwYear;
	}

	/** 不含税保费 */
	private double noTaxPremium=0;
	/**
	 * The tax fields follow a different pattern: getter before setter, int literal 0 defaults, and
	 * no rightTrim on taxFlag.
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
