/*
 * Extends the ceded reinsurance record with two endorsement numbers, EndorseNo and OutEndorseNo,
 * and ten change values. Eight change values are doubles kept exactly as passed. ChgOriAmount and
 * ChgOriPremium are text, trimmed on set and read like the two endorsement numbers. setSchema
 * copies the parent's columns through the parent's own method and then copies these twelve fields.
 * The constructor sets them after the parent constructor has run.
 */
package com.sylarix.reins.in.schema;

import com.sylarix.utility.string.Str;

import java.io.Serializable;

/**
 * Holds one endorsement ceded reinsurance record (PrpPreinsCededReinsIn): the ceded fields plus the
 * endorsement numbers and the change amounts.
 */
public class PrpPreinsCededSchema extends PrpCreinsCededSchema implements Serializable {
	private String EndorseNo;
	private String OutEndorseNo;
	/**
	 * Each double has its own setter and nothing here links them: ChgBalance is not computed from
	 * the others, and ChgBrokerageTaxFee, ChgBrokerageTaxFeeWh and ChgBrokerageTaxFeeEs are three
	 * separate values that this class never sums.
	 */
	private double ChgTax;
	private double ChgCommission;
	private double ChgBalance;
	private double ChgManageCharge;
	private double ChgBrokerageTaxFee;
	private double ChgBrokerageTaxFeeWh;
	private double ChgBrokerageTaxFeeEs;
	private double ChgBrokerage;
	/**
	 * These two change values are text, unlike the doubles above, so a caller must parse them
	 * before combining them with those.
	 */
	private String ChgOriAmount;
	private String ChgOriPremium;

	public void setEndorseNo(String EndorseNo) {
		this.EndorseNo = Str.rightTrim(EndorseNo);
	}

	public String getEndorseNo() {
		return Str.rightTrim(EndorseNo);
	}

	public void setOutEndorseNo(String OutEndorseNo) {
		this.OutEndorseNo = Str.rightTrim(OutEndorseNo);
	}

	public String getOutEndorseNo() {
		return Str.rightTrim(OutEndorseNo);
	}

	/**
	 * Double setters store the value unchanged, with no rounding or range check. For example,
	 * setChgTax(-12.5) followed by getChgTax() returns -12.5.
	 */
	public void setChgTax(double ChgTax) {
		this.ChgTax = ChgTax;
	}

	public double getChgTax() {
		return ChgTax;
	}

	public void setChgCommission(double ChgCommission) {
		this.ChgCommission = ChgCommission;
	}

	public double getChgCommission() {
		return ChgCommission;
	}

	public void setChgBalance(double ChgBalance) {
		this.ChgBalance = ChgBalance;
	}

	public double getChgBalance() {
		return ChgBalance;
	}

	public void setChgManageCharge(double ChgManageCharge) {
		this.ChgManageCharge = ChgManageCharge;
	}

	public double getChgManageCharge() {
		return ChgManageCharge;
	}

	public void setChgBrokerageTaxFee(double ChgBrokerageTaxFee) {
		this.ChgBrokerageTaxFee = ChgBrokerageTaxFee;
	}

	public double getChgBrokerageTaxFee() {
		return ChgBrokerageTaxFee;
	}

	public void setChgBrokerageTaxFeeWh(double ChgBrokerageTaxFeeWh) {
		this.ChgBrokerageTaxFeeWh = ChgBrokerageTaxFeeWh;
	}

	public double getChgBrokerageTaxFeeWh() {
		return ChgBrokerageTaxFeeWh;
	}

	public void setChgBrokerageTaxFeeEs(double ChgBrokerageTaxFeeEs) {
		this.ChgBrokerageTaxFeeEs = ChgBrokerageTaxFeeEs;
	}

	public double getChgBrokerageTaxFeeEs() {
		return ChgBrokerageTaxFeeEs;
	}

	public void setChgBrokerage(double ChgBrokerage) {
		this.ChgBrokerage = ChgBrokerage;
	}

	public double getChgBrokerage() {
		return ChgBrokerage;
	}

	public void setChgOriAmount(String ChgOriAmount) {
		this.ChgOriAmount = Str.rightTrim(ChgOriAmount);
	}

	public String getChgOriAmount() {
		return Str.rightTrim(ChgOriAmount);
	}

	public void setChgOriPremium(String ChgOriPremium) {
		this.ChgOriPremium = Str.rightTrim(ChgOriPremium);
	}

	public String getChgOriPremium() {
		return Str.rightTrim(ChgOriPremium);
	}

	/**
	 * Copies every field of iSchema into this object.
	 */
	public void setSchema(PrpPreinsCededSchema iSchema) {
		// Only an argument whose static type is PrpPreinsCededSchema reaches this method. A
		// PrpCreinsCededOriginSchema extends the parent and not this class, so it binds to the
		// parent's setSchema and never fills the twelve fields below.
		super.setSchema(iSchema);
		this.EndorseNo = iSchema.EndorseNo;
		this.OutEndorseNo = iSchema.OutEndorseNo;
		this.ChgTax = iSchema.ChgTax;
		this.ChgCommission = iSchema.ChgCommission;
		this.ChgBalance = iSchema.ChgBalance;
		this.ChgManageCharge = iSchema.ChgManageCharge;
		this.ChgBrokerageTaxFee = iSchema.ChgBrokerageTaxFee;
		this.ChgBrokerageTaxFeeWh = iSchema.ChgBrokerageTaxFeeWh;
		this.ChgBrokerageTaxFeeEs = iSchema.ChgBrokerageTaxFeeEs;
		this.ChgBrokerage = iSchema.ChgBrokerage;
		this.ChgOriAmount = iSchema.ChgOriAmount;
		this.ChgOriPremium = iSchema.ChgOriPremium;
	}

	/**
	 * Starts every String field at "" and every number at zero.
	 */
	public PrpPreinsCededSchema() {
		// The eight 0.0 lines repeat Java's default for double fields; the String assignments are
		// what keep those fields from starting as null.
		EndorseNo = "";
		OutEndorseNo = "";
		ChgTax = 0.0;
		ChgCommission = 0.0;
		ChgBalance = 0.0;
		ChgManageCharge = 0.0;
		ChgBrokerageTaxFee = 0.0;
		ChgBrokerageTaxFeeWh = 0.0;
		ChgBrokerageTaxFeeEs = 0.0;
		ChgBrokerage = 0.0;
		ChgOriAmount = "";
		ChgOriPremium = "";
	}
}
