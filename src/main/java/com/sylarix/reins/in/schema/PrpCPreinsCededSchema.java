/*
 * Holds a flat record of string and double values, each with a getter and setter, plus setSchema
 * for copying field by field from another instance. Most string values pass through Str.rightTrim
 * both when stored and when read, so reads stay trimmed however a field was filled. The two
 * original-period dates are handled differently: they are reformatted by ChgDate and cut to ten
 * characters. setSchema reads another instance through its getters, so a copy carries the trimmed
 * forms rather than the raw stored text.
 */
package com.sylarix.reins.in.schema;

import com.sylarix.utility.string.ChgDate;
import com.sylarix.utility.string.Str;

import java.io.Serializable;

/**
 * Extends PrpCreinsCededSchema with the fields below. It also declares Serializable, so any field
 * added here must be serializable too; the String and double fields present are.
 */
public class PrpCPreinsCededSchema extends PrpCreinsCededSchema
		implements Serializable {

	/**
	 * String fields start as "" rather than null, so a getter called before its setter hands "" to
	 * Str.rightTrim.
	 */
	private String PolicyNo = "";

	private String RiskCode = "";

	private String OutPolicyNo = "";

	private String OriStartDate = "";

	private String OriEndDate = "";

	private String OutReinsCode = "";

	private String OutShareRate = "";

	private String OriOutReinsCode = "";

	private String BrokerCode = "";

	private String ChiefReinsCode = "";

	private String CreditFlag = "";

	private String ExchangeFlag = "";

	private String EXLFlag = "";

	private String ReinsMode = "";

	private String OfferedLine = "";

	private String SignedLine = "";

	private String OriCurrency = "";

	private String OriAmount = "";

	private String OriPremium = "";

	private String ReinsLiabBase = "";

	private String PMLRate = "";

	private String PMLAmount = "";

	private String NetFlag = "";

	private String CommOfferedLine = "";

	private String CommSignedLine = "";

	private String BrokerageRate = "";

	private String TaxRate = "";

	private String OthRate = "";

	private String DrawingRate = "";

	private String InterestRate = "";

	private String ReturnCycle = "";

	private String CoSumClaim = "";

	private String TransferFlag = "";

	private String DICDesc = "";

	private String OutLinkerName = "";

	private String ReinsCededType = "";

	private String Flag = "";

	/**
	 * Tax, Commission and balance have no initializer and so start at 0.0 by Java default, the
	 * same value the later doubles set explicitly.
	 */
	private double Tax;

	private double Commission;

	private double balance;

	private String DeductibleText = "";

	private String Clauses = "";

	private double manageCharge = 0;

	private double manageRate = 0;

	private double brokerageTaxFee = 0;

	private double brokerageTaxFeeWh = 0;

	private double brokerageTaxFeeEs = 0;

	/**
	 * Unlike the other string fields, taxFlag is stored and returned without Str.rightTrim, so
	 * trailing blanks, or null, given to setTaxFlag come back unchanged.
	 */
	private String taxFlag = "";

	private double brokerage = 0;

	/**
	 * Each string setter of this shape stores the right-trimmed value and its getter trims again.
	 * Reads are therefore right-trimmed whether the field was filled by the setter or assigned
	 * directly in setSchema.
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
	 * Normalizes the input through ChgDate.toFormat first. A null or empty result clears the field
	 * to "" and returns early, which also keeps the substring below from running on null.
	 */
	public void setOriStartDate(String OriStartDate) {
		ChgDate mChgDate = new ChgDate();
		OriStartDate = mChgDate.toFormat(OriStartDate);
		if (OriStartDate == null || OriStartDate.length() == 0) {
			this.OriStartDate = ("");
			return;
		}
		// Keeps only the first ten characters of the trimmed, formatted text; for example, a
		// 19-character value is stored as its first 10. A formatted value shorter than ten
		// characters after trim makes substring throw StringIndexOutOfBoundsException, and the
		// field keeps its previous value.
		this.OriStartDate = OriStartDate.trim().substring(0, 10);
	}

	/**
	 * Returns either the ten-character cut made by the setter or "", since the setter never stores
	 * anything longer.
	 */
	public String getOriStartDate() {
		return Str.rightTrim(OriStartDate);
	}

	/**
	 * Same steps as setOriStartDate: format, clear on null or empty, then keep ten characters.
	 * Both setters need the same change if the stored date width is ever altered.
	 */
	public void setOriEndDate(String OriEndDate) {
		ChgDate mChgDate = new ChgDate();
		OriEndDate = mChgDate.toFormat(OriEndDate);
		if (OriEndDate == null || OriEndDate.length() == 0) {
			this.OriEndDate = ("");
			return;
		}
		this.OriEndDate = OriEndDate.trim().substring(0, 10);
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
	 * Rates, lines and amounts such as this one are kept as text with no numeric check. Any string
	 * is accepted, and parsing is left to whoever reads it.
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

	/**
	 * OriAmount and OriPremium are text like the rates above, separate from the double amounts
	 * declared further down; nothing here converts between the two kinds.
	 */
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
	 * Plain double accessors: values are stored exactly as given, including negatives or NaN, with
	 * no rounding or trimming.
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
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	/**
	 * Assigns every field declared in this class from iSchema, reading through its getters.
	 * Strings therefore arrive right-trimmed, and the dates arrive as already stored, without
	 * passing through ChgDate again. Fields are written directly, bypassing this class's setters.
	 * A null iSchema throws NullPointerException at the first getter, before any field changes.
	 */
	public void setSchema(PrpCPreinsCededSchema iSchema) {
		this.PolicyNo = iSchema.getPolicyNo();
		this.RiskCode = iSchema.getRiskCode();
		this.OutPolicyNo = iSchema.getOutPolicyNo();
		// Copies the date directly into the field, so the ten-character cut made by iSchema's
		// setter is kept as is.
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
		// Doubles are copied by value. A source whose double setters were never called passes
		// along 0.
		this.Tax = iSchema.getTax();
		this.Commission = iSchema.getCommission();
		this.balance = iSchema.getBalance();
		// These assignments follow a different order from the field declarations. The order has no
		// effect because each assignment reads a different getter and writes a different field.
		this.DeductibleText = iSchema.getDeductibleText();
		this.Clauses = iSchema.getClauses();
		this.manageCharge = iSchema.getManageCharge();
		this.manageRate = iSchema.getManageRate();
		this.brokerage = iSchema.getBrokerage();
		this.brokerageTaxFee = iSchema.getBrokerageTaxFee();
		this.brokerageTaxFeeWh = iSchema.getBrokerageTaxFeeWh();
		this.brokerageTaxFeeEs = iSchema.getBrokerageTaxFeeEs();
		// taxFlag is the one string copied without trimming, matching its getter, so a null stored
		// in iSchema becomes null here.
		this.taxFlag = iSchema.getTaxFlag();
	}

	/**
	 * DeductibleText and Clauses follow the same trim-on-set-and-get rule as the earlier string
	 * fields, even though they are declared among the doubles.
	 */
	public String getDeductibleText() {
		return Str.rightTrim(this.DeductibleText);
	}

	public void setDeductibleText(String DeductibleText) {
		this.DeductibleText = Str.rightTrim(DeductibleText);
	}

	public String getClauses() {
		return Str.rightTrim(this.Clauses);
	}

	public void setClauses(String Clauses) {
		this.Clauses = Str.rightTrim(Clauses);
	}

	/**
	 * manageRate and manageCharge are independent doubles. Setting one never recomputes the other,
	 * so callers must keep them consistent themselves.
	 */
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

	/**
	 * The three brokerage tax fee amounts are stored separately. Nothing in this class keeps
	 * brokerageTaxFee equal to any combination of the Wh and Es values, so each must be set on its
	 * own.
	 */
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
	 * Returns the raw stored value. Unlike every other string getter, this one may return null or
	 * text with trailing blanks.
	 */
	public String getTaxFlag() {
		return taxFlag;
	}

	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
	}

	/**
	 * Kept apart from the text field BrokerageRate; this class never derives one from the other.
	 */
	public double getBrokerage() {
		return brokerage;
	}

	public void setBrokerage(double brokerage) {
		this.brokerage = brokerage;
	}
}
