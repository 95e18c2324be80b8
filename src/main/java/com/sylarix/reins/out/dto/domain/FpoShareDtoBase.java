/*
 * Carries one inward-treaty share row as a plain serializable bean, with a no-argument constructor
 * and a getter and setter for each field and no other behavior. Key fields (endorsement, policy,
 * serial and reinsurer numbers) sit beside the share rate, amounts, premiums, their endorsement
 * changes and tax figures. Nothing here links the figures to one another, so whoever fills an
 * instance must keep premium, noTaxPremium and taxFee consistent. String setters above the tax
 * block pass their input through StringUtils.rightTrim, while the tax setters at the end store
 * their arguments unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

/**
 * 分入合同份额明细数据，过渡到财务共享
 */
public class FpoShareDtoBase implements java.io.Serializable{

	/**
	 * Derived from String.hashCode of the fully qualified class name, so it stays fixed when
	 * fields are added, but it changes if the class is renamed or moved to another package, and
	 * streams written under the old name will then fail to deserialize.
	 */
	private static final long serialVersionUID = FpoShareDtoBase.class.getName().hashCode();

	/** 批单号 Endor No */
	private String reendorNo="";
	/**
	 * Every String field in this class starts as an empty string, so its getter returns "" rather
	 * than null on a new instance; this setter routes input through StringUtils.rightTrim before
	 * storing it.
	 */
	public void setReendorNo(String para) {
		this.reendorNo = StringUtils.rightTrim(para);
	}

	public String getReendorNo() {
		return this.reendorNo;
	}

	/** 保单号 Policy No */
	private String repolicyNo="";
	public void setRepolicyNo(String para) {
		this.repolicyNo = StringUtils.rightTrim(para);
	}

	public String getRepolicyNo() {
		return this.repolicyNo;
	}

	/** 险类 Class Code */
	private String classCode="";
	public void setClassCode(String para) {
		this.classCode = StringUtils.rightTrim(para);
	}

	public String getClassCode() {
		return this.classCode;
	}

	/** 明细序号 */
	private int serialNo=0;
	/**
	 * A plain int that starts at 0; the class checks neither its sign nor its uniqueness among
	 * rows.
	 */
	public void setSerialNo(int para) {
		this.serialNo = para;
	}

	public int getSerialNo() {
		return this.serialNo;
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

	/** 参考号 */
	private String refNo="";
	public void setRefNo(String para) {
		this.refNo = StringUtils.rightTrim(para);
	}

	public String getRefNo() {
		return this.refNo;
	}

	/** 约定号 */
	private String sectionNo="";
	public void setSectionNo(String para) {
		this.sectionNo = StringUtils.rightTrim(para);
	}

	public String getSectionNo() {
		return this.sectionNo;
	}

	/** 分保类别 */
	private String reinsType="";
	public void setReinsType(String para) {
		this.reinsType = StringUtils.rightTrim(para);
	}

	public String getReinsType() {
		return this.reinsType;
	}

	/** 分入人序号 */
	private int reinsNo=0;
	public void setReinsNo(int para) {
		this.reinsNo = para;
	}

	public int getReinsNo() {
		return this.reinsNo;
	}

	/** 分入人编号 */
	private String reinsCode="";
	public void setReinsCode(String para) {
		this.reinsCode = StringUtils.rightTrim(para);
	}

	public String getReinsCode() {
		return this.reinsCode;
	}

	/** 分入人名称 */
	private String reinsName="";
	public void setReinsName(String para) {
		this.reinsName = StringUtils.rightTrim(para);
	}

	public String getReinsName() {
		return this.reinsName;
	}

	/** 分出人编号 */
	private String fReinsCode="";
	/**
	 * The name starts with two capitals, so JavaBeans introspection reports the property as
	 * FReinsCode rather than fReinsCode, and any name-based mapping or copy has to use that
	 * spelling; fReinsName behaves the same way.
	 */
	public void setFReinsCode(String para) {
		this.fReinsCode = StringUtils.rightTrim(para);
	}

	public String getFReinsCode() {
		return this.fReinsCode;
	}

	/** 分出人名称 */
	private String fReinsName="";
	public void setFReinsName(String para) {
		this.fReinsName = StringUtils.rightTrim(para);
	}

	public String getFReinsName() {
		return this.fReinsName;
	}

	/** 分出比例 */
	private double shareRate=0.0;
	/**
	 * Stored as given with no range check, so the caller decides whether it is a fraction or a
	 * percentage and keeps it consistent with amount and premium.
	 */
	public void setShareRate(double para) {
		this.shareRate = para;
	}

	public double getShareRate() {
		return this.shareRate;
	}

	/** 币别代码 */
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

	/** 是否原币业务 */
	private String currencyFlag="";
	public void setCurrencyFlag(String para) {
		this.currencyFlag = StringUtils.rightTrim(para);
	}

	public String getCurrencyFlag() {
		return this.currencyFlag;
	}

	/** 结转次数 */
	private int payTimes=0;
	public void setPayTimes(int para) {
		this.payTimes = para;
	}

	public int getPayTimes() {
		return this.payTimes;
	}

	/** 备注 */
	private String remarks="";
	public void setRemarks(String para) {
		this.remarks = StringUtils.rightTrim(para);
	}

	public String getRemarks() {
		return this.remarks;
	}

	/** 标记位Flag */
	private String flag="";
	public void setFlag(String para) {
		this.flag = StringUtils.rightTrim(para);
	}

	public String getFlag() {
		return this.flag;
	}

	/** 批改金额 */
	private double amountChg=0.0;
	/**
	 * Endorsement deltas are kept apart from the running totals in amount and premium, and setting
	 * one never updates the other.
	 */
	public void setAmountChg(double para) {
		this.amountChg = para;
	}

	public double getAmountChg() {
		return this.amountChg;
	}

	/** 批改保费 */
	private double premiumChg=0.0;
	public void setPremiumChg(double para) {
		this.premiumChg = para;
	}

	public double getPremiumChg() {
		return this.premiumChg;
	}
	
	/** 不含税保费 */
	private double noTaxPremium=0;
	/**
	 * The int literal 0 widens to 0.0, which gives the same default as the other double fields.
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
	 * Unlike the String setters above, this one stores its argument without rightTrim, so trailing
	 * blanks and null reach the field unchanged.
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
	/**
	 * Nothing computes this from vatTaxRate and premium; the caller must set it, or it stays 0.
	 */
	public double getTaxFee() {
		return taxFee;
	}
	public void setTaxFee(double taxFee) {
		this.taxFee = taxFee;
	}
	/** 批改不含税保费 */
	private double chgNoTaxPremium=0.0;
	public double getChgNoTaxPremium() {
		return chgNoTaxPremium;
	}
	public void setChgNoTaxPremium(double chgNoTaxPremium) {
		this.chgNoTaxPremium = chgNoTaxPremium;
	}
	/** 批改销项税额 */
	private double chgTaxFee = 0;
	public double getChgTaxFee() {
		return chgTaxFee;
	}
	public void setChgTaxFee(double chgTaxFee) {
		this.chgTaxFee = chgTaxFee;
	}


	/**
	 * The public no-argument constructor lets reflection-based tools create the bean, and every
	 * field keeps its declared default.
	 */
	public FpoShareDtoBase(){
	}

}
