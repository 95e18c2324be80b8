/*
 * A mutable record for one ceded reinsurance entry: policy and risk keys, ceding and broker codes,
 * share rates, original amounts, and fee and tax figures. Text fields are normalised through
 * Str.rightTrim when set and again when read. The two original-period date setters instead pass
 * the input through ChgDate and keep only its first ten characters. Amounts such as tax,
 * commission and brokerage are held as doubles. The constructor starts every field at "" or zero,
 * and setSchema fills one instance from another through the getters.
 */
package com.sylarix.reins.in.schema;

import com.sylarix.utility.string.ChgDate;
import com.sylarix.utility.string.Str;

import java.io.Serializable;

/**
 * All fields are String or double, so the default Java serialization covers the whole record.
 * There is no synchronisation, so an instance shared between threads while being filled needs
 * outside locking.
 */
public class PrpCreinsCededSchema implements Serializable {
	/** 保单号 */
	private String PolicyNo;

	/** 险种代码 */
	private String RiskCode;

	/** 外部保单号 */
	private String OutPolicyNo;

	/** 外部保单开始日期 */
	private String OriStartDate;

	/** 外部保单结束日期 */
	private String OriEndDate;

	/** 分出公司 */
	private String OutReinsCode;

	/** 分出比例 */
	private String OutShareRate;

	/** 原分出公司 */
	private String OriOutReinsCode;

	/** 经纪人 */
	private String BrokerCode;

	/** 再保险主代码 */
	private String ChiefReinsCode;

	/** 信用证标志 */
	private String CreditFlag;

	/** 互惠分保标志 */
	private String ExchangeFlag;

	/**
	 * Has no description of its own, but like its neighbours it passes through Str.rightTrim in
	 * both setEXLFlag and getEXLFlag.
	 */
	private String EXLFlag;

	/** 分保方式 */
	private String ReinsMode;

	/** 提供线 */
	private String OfferedLine;

	/** 签单线 */
	private String SignedLine;

	/** 原始币别 */
	private String OriCurrency;

	/** 原始保额 */
	private String OriAmount;

	/** 原始保费额 */
	private String OriPremium;

	/** 再保责任基础 */
	private String ReinsLiabBase;

	/** PML比率 */
	private String PMLRate;

	/** PML限额 */
	private String PMLAmount;

	/** 删减险种标志 */
	private String NetFlag;

	/** 佣金提供线 */
	private String CommOfferedLine;

	/** 佣金签单线 */
	private String CommSignedLine;

	/** 纯佣金比例 */
	private String BrokerageRate;

	/** 税金比例 */
	private String TaxRate;

	/** 其他费用比例 */
	private String OthRate;

	/** 抽取费用比例 */
	private String DrawingRate;

	/** 利息比例 */
	private String InterestRate;

	/** 结算周期 */
	private String ReturnCycle;

	/** 赔款累计及特殊条款 */
	private String CoSumClaim;

	/** 混合溢缺转账标志 */
	private String TransferFlag;

	/** 主要免赔条款 */
	private String DICDesc;

	/** 外部主要再保联系人 */
	private String OutLinkerName;

	/** 分保类型 */
	private String ReinsCededType;

	/** 费用按比例提取标志 */
	private String Flag;

	/** 退税额 */
	private double Tax;

	/** 佣金 */
	private double Commission;

	/** 赔款结余 */
	private double Balance;

	/**
	 * Free text with no description, handled like the other text fields: Str.rightTrim on set and
	 * get, copied by setSchema, and started as "" by the constructor.
	 */
	private String DeductibleText;
	private String Clauses;

	/**
	 * 管理费提取比例
	 */
	private double manageRate;
	/**
	 * 管理费提取金额
	 */
	private double manageCharge;
	/**
	 * 纯佣金附加税额(国内)
	 */
	private double brokerageTaxFee;
	/**
	 * 纯佣金附加税额(国外)
	 */
	private double brokerageTaxFeeWh;
	/**
	 * 纯佣金附加税额(企业)
	 */
	private double brokerageTaxFeeEs;
	/**
	 * 是否是国内分保人(0:国内、1:国外、2:企业)
	 */
	private String taxFlag;
	/**
	 * 纯佣金
	 */
	private double brokerage;

	/**
	 * This is the pattern for nearly every text setter. The value is stored after Str.rightTrim,
	 * and the getter applies Str.rightTrim again, so a caller always reads the twice-normalised
	 * form.
	 */
	public void setPolicyNo(String PolicyNo) {
		this.PolicyNo = Str.rightTrim(PolicyNo);
	}

	public String getPolicyNo() {
		return Str.rightTrim(PolicyNo);
	}

	public void setRiskCode(String RiskCode) {
		this.RiskCode = Str.rightTrim(RiskCode);
	}

	public String getRiskCode() {
		return Str.rightTrim(RiskCode);
	}

	public void setOutPolicyNo(String OutPolicyNo) {
		this.OutPolicyNo = Str.rightTrim(OutPolicyNo);
	}

	public String getOutPolicyNo() {
		return Str.rightTrim(OutPolicyNo);
	}

	/**
	 * The raw input is first converted by ChgDate.toFormat and the parameter is reassigned to that
	 * result. Only the converted value is checked and stored, so the caller's original string
	 * never reaches the field.
	 */
	public void setOriStartDate(String OriStartDate) {
		ChgDate chgDate = new ChgDate();
		OriStartDate = chgDate.toFormat(OriStartDate);
		if (OriStartDate != null && OriStartDate.length() != 0) {
			// The value is trimmed at both ends and cut to ten characters. A converted value of 19
			// characters therefore keeps only its first ten. After trimming it needs at least ten
			// characters, or substring throws StringIndexOutOfBoundsException.
			this.OriStartDate = OriStartDate.trim().substring(0, 10);
		} else {
			// A null or empty result from toFormat is stored as "", so the getter returns an empty
			// string rather than null.
			this.OriStartDate = "";
		}
	}

	/**
	 * Returns the ten-character value stored by the setter, or "" when the conversion gave
	 * nothing.
	 */
	public String getOriStartDate() {
		return Str.rightTrim(OriStartDate);
	}

	/**
	 * Uses the same conversion and ten-character cut as setOriStartDate, with the same null or
	 * empty fallback to "" and the same minimum-length requirement.
	 */
	public void setOriEndDate(String OriEndDate) {
		ChgDate chgDate = new ChgDate();
		OriEndDate = chgDate.toFormat(OriEndDate);
		if (OriEndDate != null && OriEndDate.length() != 0) {
			this.OriEndDate = OriEndDate.trim().substring(0, 10);
		} else {
			this.OriEndDate = "";
		}
	}

	public String getOriEndDate() {
		return Str.rightTrim(OriEndDate);
	}

	public void setOutReinsCode(String OutReinsCode) {
		this.OutReinsCode = Str.rightTrim(OutReinsCode);
	}

	public String getOutReinsCode() {
		return Str.rightTrim(OutReinsCode);
	}

	/**
	 * Rates and amounts kept as String, such as this share rate and the original amount and
	 * premium, are stored as given apart from trimming. There is no numeric parsing or range
	 * check, so callers must parse them themselves.
	 */
	public void setOutShareRate(String OutShareRate) {
		this.OutShareRate = Str.rightTrim(OutShareRate);
	}

	public String getOutShareRate() {
		return Str.rightTrim(OutShareRate);
	}

	public void setOriOutReinsCode(String OriOutReinsCode) {
		this.OriOutReinsCode = Str.rightTrim(OriOutReinsCode);
	}

	public String getOriOutReinsCode() {
		return Str.rightTrim(OriOutReinsCode);
	}

	public void setBrokerCode(String BrokerCode) {
		this.BrokerCode = Str.rightTrim(BrokerCode);
	}

	public String getBrokerCode() {
		return Str.rightTrim(BrokerCode);
	}

	public void setChiefReinsCode(String ChiefReinsCode) {
		this.ChiefReinsCode = Str.rightTrim(ChiefReinsCode);
	}

	public String getChiefReinsCode() {
		return Str.rightTrim(ChiefReinsCode);
	}

	public void setCreditFlag(String CreditFlag) {
		this.CreditFlag = Str.rightTrim(CreditFlag);
	}

	public String getCreditFlag() {
		return Str.rightTrim(CreditFlag);
	}

	public void setExchangeFlag(String ExchangeFlag) {
		this.ExchangeFlag = Str.rightTrim(ExchangeFlag);
	}

	public String getExchangeFlag() {
		return Str.rightTrim(ExchangeFlag);
	}

	public void setEXLFlag(String EXLFlag) {
		this.EXLFlag = Str.rightTrim(EXLFlag);
	}

	public String getEXLFlag() {
		return Str.rightTrim(EXLFlag);
	}

	public void setReinsMode(String ReinsMode) {
		this.ReinsMode = Str.rightTrim(ReinsMode);
	}

	public String getReinsMode() {
		return Str.rightTrim(ReinsMode);
	}

	public void setOfferedLine(String OfferedLine) {
		this.OfferedLine = Str.rightTrim(OfferedLine);
	}

	public String getOfferedLine() {
		return Str.rightTrim(OfferedLine);
	}

	public void setSignedLine(String SignedLine) {
		this.SignedLine = Str.rightTrim(SignedLine);
	}

	public String getSignedLine() {
		return Str.rightTrim(SignedLine);
	}

	public void setOriCurrency(String OriCurrency) {
		this.OriCurrency = Str.rightTrim(OriCurrency);
	}

	public String getOriCurrency() {
		return Str.rightTrim(OriCurrency);
	}

	public void setOriAmount(String OriAmount) {
		this.OriAmount = Str.rightTrim(OriAmount);
	}

	public String getOriAmount() {
		return Str.rightTrim(OriAmount);
	}

	public void setOriPremium(String OriPremium) {
		this.OriPremium = Str.rightTrim(OriPremium);
	}

	public String getOriPremium() {
		return Str.rightTrim(OriPremium);
	}

	public void setReinsLiabBase(String ReinsLiabBase) {
		this.ReinsLiabBase = Str.rightTrim(ReinsLiabBase);
	}

	public String getReinsLiabBase() {
		return Str.rightTrim(ReinsLiabBase);
	}

	public void setPMLRate(String PMLRate) {
		this.PMLRate = Str.rightTrim(PMLRate);
	}

	public String getPMLRate() {
		return Str.rightTrim(PMLRate);
	}

	public void setPMLAmount(String PMLAmount) {
		this.PMLAmount = Str.rightTrim(PMLAmount);
	}

	public String getPMLAmount() {
		return Str.rightTrim(PMLAmount);
	}

	public void setNetFlag(String NetFlag) {
		this.NetFlag = Str.rightTrim(NetFlag);
	}

	public String getNetFlag() {
		return Str.rightTrim(NetFlag);
	}

	public void setCommOfferedLine(String CommOfferedLine) {
		this.CommOfferedLine = Str.rightTrim(CommOfferedLine);
	}

	public String getCommOfferedLine() {
		return Str.rightTrim(CommOfferedLine);
	}

	public void setCommSignedLine(String CommSignedLine) {
		this.CommSignedLine = Str.rightTrim(CommSignedLine);
	}

	public String getCommSignedLine() {
		return Str.rightTrim(CommSignedLine);
	}

	public void setBrokerageRate(String BrokerageRate) {
		this.BrokerageRate = Str.rightTrim(BrokerageRate);
	}

	public String getBrokerageRate() {
		return Str.rightTrim(BrokerageRate);
	}

	public void setTaxRate(String TaxRate) {
		this.TaxRate = Str.rightTrim(TaxRate);
	}

	public String getTaxRate() {
		return Str.rightTrim(TaxRate);
	}

	public void setOthRate(String OthRate) {
		this.OthRate = Str.rightTrim(OthRate);
	}

	public String getOthRate() {
		return Str.rightTrim(OthRate);
	}

	public void setDrawingRate(String DrawingRate) {
		this.DrawingRate = Str.rightTrim(DrawingRate);
	}

	public String getDrawingRate() {
		return Str.rightTrim(DrawingRate);
	}

	public void setInterestRate(String InterestRate) {
		this.InterestRate = Str.rightTrim(InterestRate);
	}

	public String getInterestRate() {
		return Str.rightTrim(InterestRate);
	}

	public void setReturnCycle(String ReturnCycle) {
		this.ReturnCycle = Str.rightTrim(ReturnCycle);
	}

	public String getReturnCycle() {
		return Str.rightTrim(ReturnCycle);
	}

	public void setCoSumClaim(String CoSumClaim) {
		this.CoSumClaim = Str.rightTrim(CoSumClaim);
	}

	public String getCoSumClaim() {
		return Str.rightTrim(CoSumClaim);
	}

	public void setTransferFlag(String TransferFlag) {
		this.TransferFlag = Str.rightTrim(TransferFlag);
	}

	public String getTransferFlag() {
		return Str.rightTrim(TransferFlag);
	}

	public void setDICDesc(String DICDesc) {
		this.DICDesc = Str.rightTrim(DICDesc);
	}

	public String getDICDesc() {
		return Str.rightTrim(DICDesc);
	}

	public void setOutLinkerName(String OutLinkerName) {
		this.OutLinkerName = Str.rightTrim(OutLinkerName);
	}

	public String getOutLinkerName() {
		return Str.rightTrim(OutLinkerName);
	}

	public void setReinsCededType(String ReinsCededType) {
		this.ReinsCededType = Str.rightTrim(ReinsCededType);
	}

	public String getReinsCededType() {
		return Str.rightTrim(ReinsCededType);
	}

	public void setFlag(String Flag) {
		this.Flag = Str.rightTrim(Flag);
	}

	public String getFlag() {
		return Str.rightTrim(Flag);
	}

	/**
	 * Double-valued fields have plain accessors with no trimming, rounding or validation. Their
	 * constructor default of 0.0 is returned until a setter is called.
	 */
	public double getTax() {
		return Tax;
	}

	public void setTax(double tax) {
		Tax = tax;
	}

	public double getCommission() {
		return Commission;
	}

	public void setCommission(double commission) {
		Commission = commission;
	}

	public double getBalance() {
		return Balance;
	}

	public void setBalance(double balance) {
		Balance = balance;
	}

	/**
	 * Copies every field of iSchema into this instance by reading its getters, not its fields
	 * directly. Text values therefore arrive already passed through Str.rightTrim. A null iSchema
	 * throws NullPointerException on the first getter call, before any field here has changed.
	 */
	public void setSchema(PrpCreinsCededSchema iSchema) {
		this.PolicyNo = iSchema.getPolicyNo();
		this.RiskCode = iSchema.getRiskCode();
		this.OutPolicyNo = iSchema.getOutPolicyNo();
		// The dates are copied from the getter and do not go through ChgDate again, so the stored
		// ten-character form carries over unchanged.
		this.OriStartDate = iSchema.getOriStartDate();
		this.OriEndDate = iSchema.getOriEndDate();
		this.OutReinsCode = iSchema.getOutReinsCode();
		this.OutShareRate = iSchema.getOutShareRate();
		this.OriOutReinsCode = iSchema.getOriOutReinsCode();
		this.BrokerCode = iSchema.getBrokerCode();
		this.ChiefReinsCode = iSchema.getChiefReinsCode();
		this.CreditFlag = iSchema.getCreditFlag();
		this.ExchangeFlag = iSchema.getExchangeFlag();
		this.EXLFlag = iSchema.getEXLFlag();
		this.ReinsMode = iSchema.getReinsMode();
		this.OfferedLine = iSchema.getOfferedLine();
		this.SignedLine = iSchema.getSignedLine();
		this.OriCurrency = iSchema.getOriCurrency();
		this.OriAmount = iSchema.getOriAmount();
		this.OriPremium = iSchema.getOriPremium();
		this.ReinsLiabBase = iSchema.getReinsLiabBase();
		this.PMLRate = iSchema.getPMLRate();
		this.PMLAmount = iSchema.getPMLAmount();
		this.NetFlag = iSchema.getNetFlag();
		this.CommOfferedLine = iSchema.getCommOfferedLine();
		this.CommSignedLine = iSchema.getCommSignedLine();
		this.BrokerageRate = iSchema.getBrokerageRate();
		this.TaxRate = iSchema.getTaxRate();
		this.OthRate = iSchema.getOthRate();
		this.DrawingRate = iSchema.getDrawingRate();
		this.InterestRate = iSchema.getInterestRate();
		this.ReturnCycle = iSchema.getReturnCycle();
		this.CoSumClaim = iSchema.getCoSumClaim();
		this.TransferFlag = iSchema.getTransferFlag();
		this.DICDesc = iSchema.getDICDesc();
		this.OutLinkerName = iSchema.getOutLinkerName();
		this.ReinsCededType = iSchema.getReinsCededType();
		this.Flag = iSchema.getFlag();
		// Doubles are copied by value, so later changes to iSchema do not affect this instance.
		this.Tax = iSchema.getTax();
		this.Commission = iSchema.getCommission();
		this.Balance = iSchema.getBalance();
		this.DeductibleText = iSchema.getDeductibleText();
		this.Clauses = iSchema.getClauses();
		this.manageRate = iSchema.getManageRate();
		this.manageCharge = iSchema.getManageCharge();
		this.brokerageTaxFee = iSchema.getBrokerageTaxFee();
		this.brokerageTaxFeeWh = iSchema.getBrokerageTaxFeeWh();
		this.brokerageTaxFeeEs = iSchema.getBrokerageTaxFeeEs();
		// The only text field copied without a Str.rightTrim step, because getTaxFlag returns the
		// raw value.
		this.taxFlag = iSchema.getTaxFlag();
		this.brokerage = iSchema.getBrokerage();
	}

	public String getDeductibleText() {
		return Str.rightTrim(DeductibleText);
	}

	public void setDeductibleText(String deductibleText) {
		DeductibleText = Str.rightTrim(deductibleText);
	}

	public String getClauses() {
		return Str.rightTrim(Clauses);
	}

	public void setClauses(String clauses) {
		Clauses = Str.rightTrim(clauses);
	}

	public double getManageRate() {
		return manageRate;
	}

	public void setManageRate(double manageRate) {
		this.manageRate = manageRate;
	}

	public double getManageCharge() {
		return manageCharge;
	}

	public void setManageCharge(double manageCharge) {
		this.manageCharge = manageCharge;
	}

	public double getBrokerageTaxFee() {
		return brokerageTaxFee;
	}

	public void setBrokerageTaxFee(double brokerageTaxFee) {
		this.brokerageTaxFee = brokerageTaxFee;
	}

	public double getBrokerageTaxFeeWh() {
		return brokerageTaxFeeWh;
	}

	public void setBrokerageTaxFeeWh(double brokerageTaxFeeWh) {
		this.brokerageTaxFeeWh = brokerageTaxFeeWh;
	}

	public double getBrokerageTaxFeeEs() {
		return brokerageTaxFeeEs;
	}

	public void setBrokerageTaxFeeEs(double brokerageTaxFeeEs) {
		this.brokerageTaxFeeEs = brokerageTaxFeeEs;
	}

	/**
	 * Unlike every other text getter, this returns the stored value exactly as passed to
	 * setTaxFlag, with no Str.rightTrim call.
	 */
	public String getTaxFlag() {
		return taxFlag;
	}

	/**
	 * Stores the argument unchanged. The field description lists the values 0, 1 and 2, but
	 * nothing here checks that the value is one of them.
	 */
	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
	}

	public double getBrokerage() {
		return brokerage;
	}

	public void setBrokerage(double brokerage) {
		this.brokerage = brokerage;
	}

	/**
	 * Sets every text field to "" and every double to zero. A fresh instance therefore never holds
	 * null, and setSchema can copy from a default instance without the getters seeing a null
	 * field.
	 */
	public PrpCreinsCededSchema() {
		PolicyNo = "";
		RiskCode = "";
		OutPolicyNo = "";
		OriStartDate = "";
		OriEndDate = "";
		OutReinsCode = "";
		OutShareRate = "";
		OriOutReinsCode = "";
		BrokerCode = "";
		ChiefReinsCode = "";
		CreditFlag = "";
		ExchangeFlag = "";
		EXLFlag = "";
		ReinsMode = "";
		OfferedLine = "";
		SignedLine = "";
		OriCurrency = "";
		OriAmount = "";
		OriPremium = "";
		ReinsLiabBase = "";
		PMLRate = "";
		PMLAmount = "";
		NetFlag = "";
		CommOfferedLine = "";
		CommSignedLine = "";
		BrokerageRate = "";
		TaxRate = "";
		OthRate = "";
		DrawingRate = "";
		InterestRate = "";
		ReturnCycle = "";
		CoSumClaim = "";
		TransferFlag = "";
		DICDesc = "";
		OutLinkerName = "";
		ReinsCededType = "";
		Flag = "";
		Tax = 0.0;
		Commission = 0.0;
		Balance = 0.0;
		DeductibleText = "";
		Clauses = "";
		// The later-added double fields are set with integer literals, which widen to 0.0, the
		// same as the explicit 0.0 used for Tax, Commission and Balance.
		manageRate = 0;
		manageCharge = 0;
		brokerageTaxFee = 0;
		brokerageTaxFeeWh = 0;
		brokerageTaxFeeEs = 0;
		taxFlag = "";
		brokerage = 0;
	}

}
