/*
 * Extends the policy main record with an endorsement number and nine change fields. Seven of those
 * are Strings trimmed on set and read, while ChgNoTaxPremium and ChgTaxFee are doubles stored and
 * returned exactly as given. setSchema hands the inherited columns to the parent's copy first and
 * then copies these ten fields. The constructor fills them after the parent constructor has set
 * its own fields.
 */
package com.sylarix.reins.in.schema;

import com.sylarix.utility.string.Str;

import java.io.Serializable;

/**
 * Holds one endorsement main record (PrpPmainReinsIn): the policy main fields plus the endorsement
 * number and the change amounts.
 */
public class PrpPmainSchema extends PrpCmainSchema implements Serializable {
	private String ChgAmount;
	private String ChgInsured;
	private String ChgLimitAmount;
	/**
	 * Only ChgNoTaxPremium and ChgTaxFee hold numbers; the other change amounts are text, so
	 * combining them in one calculation needs a parse on the String side.
	 */
	private double ChgNoTaxPremium;
	private String ChgPremium;
	private String ChgQuantity;
	private String ChgStatQuantity;
	private String ChgSubPrem;
	private double ChgTaxFee;
	private String EndorseNo;

	public void setChgAmount(String ChgAmount) {
		this.ChgAmount = Str.rightTrim(ChgAmount);
	}

	public String getChgAmount() {
		return Str.rightTrim(ChgAmount);
	}

	public void setChgInsured(String ChgInsured) {
		this.ChgInsured = Str.rightTrim(ChgInsured);
	}

	public String getChgInsured() {
		return Str.rightTrim(ChgInsured);
	}

	public void setChgLimitAmount(String ChgLimitAmount) {
		this.ChgLimitAmount = Str.rightTrim(ChgLimitAmount);
	}

	public String getChgLimitAmount() {
		return Str.rightTrim(ChgLimitAmount);
	}

	/**
	 * There is no rounding or range check: a negative, zero, NaN or infinite value is stored and
	 * returned unchanged, and the same holds for setChgTaxFee.
	 */
	public void setChgNoTaxPremium(double ChgNoTaxPremium) {
		this.ChgNoTaxPremium = ChgNoTaxPremium;
	}

	public double getChgNoTaxPremium() {
		return ChgNoTaxPremium;
	}

	public void setChgPremium(String ChgPremium) {
		this.ChgPremium = Str.rightTrim(ChgPremium);
	}

	public String getChgPremium() {
		return Str.rightTrim(ChgPremium);
	}

	public void setChgQuantity(String ChgQuantity) {
		this.ChgQuantity = Str.rightTrim(ChgQuantity);
	}

	public String getChgQuantity() {
		return Str.rightTrim(ChgQuantity);
	}

	public void setChgStatQuantity(String ChgStatQuantity) {
		this.ChgStatQuantity = Str.rightTrim(ChgStatQuantity);
	}

	public String getChgStatQuantity() {
		return Str.rightTrim(ChgStatQuantity);
	}

	public void setChgSubPrem(String ChgSubPrem) {
		this.ChgSubPrem = Str.rightTrim(ChgSubPrem);
	}

	public String getChgSubPrem() {
		return Str.rightTrim(ChgSubPrem);
	}

	public void setChgTaxFee(double ChgTaxFee) {
		this.ChgTaxFee = ChgTaxFee;
	}

	public double getChgTaxFee() {
		return ChgTaxFee;
	}

	public void setEndorseNo(String EndorseNo) {
		this.EndorseNo = Str.rightTrim(EndorseNo);
	}

	public String getEndorseNo() {
		return Str.rightTrim(EndorseNo);
	}

	/**
	 * Copies every field of iSchema into this object.
	 */
	public void setSchema(PrpPmainSchema iSchema) {
		// A call whose argument is typed only as PrpCmainSchema binds to the parent's setSchema
		// and never reaches this method, so the ten fields below stay untouched in that case.
		super.setSchema(iSchema);
		this.ChgAmount = iSchema.ChgAmount;
		this.ChgInsured = iSchema.ChgInsured;
		this.ChgLimitAmount = iSchema.ChgLimitAmount;
		this.ChgNoTaxPremium = iSchema.ChgNoTaxPremium;
		this.ChgPremium = iSchema.ChgPremium;
		this.ChgQuantity = iSchema.ChgQuantity;
		this.ChgStatQuantity = iSchema.ChgStatQuantity;
		this.ChgSubPrem = iSchema.ChgSubPrem;
		this.ChgTaxFee = iSchema.ChgTaxFee;
		this.EndorseNo = iSchema.EndorseNo;
	}

	/**
	 * Starts every String field at "" and every number at zero.
	 */
	public PrpPmainSchema() {
		ChgAmount = "";
		ChgInsured = "";
		ChgLimitAmount = "";
		// 0.0 is already Java's default for a double field, so this line and the ChgTaxFee line
		// only make the zero start explicit.
		ChgNoTaxPremium = 0.0;
		ChgPremium = "";
		ChgQuantity = "";
		ChgStatQuantity = "";
		ChgSubPrem = "";
		ChgTaxFee = 0.0;
		EndorseNo = "";
	}
}
