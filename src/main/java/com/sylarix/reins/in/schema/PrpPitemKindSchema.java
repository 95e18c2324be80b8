/*
 * Extends the item kind record with four endorsement String fields that follow the same
 * trim-on-set and trim-on-read pattern. setSchema chains to the parent's copy before copying these
 * four fields. The constructor sets them to the empty string after the implicit parent constructor
 * has run.
 */
package com.sylarix.reins.in.schema;

import com.sylarix.utility.string.Str;

import java.io.Serializable;

/**
 * Holds one endorsement item kind record (PrpPitemKindReinsIn): the item kind fields plus the
 * endorsement number and the change amounts.
 */
public class PrpPitemKindSchema extends PrpCitemKindSchema implements Serializable {
	private String EndorseNo;
	/**
	 * ChgQuantity, ChgAmount and ChgPremium are text, so any arithmetic on the change values needs
	 * the caller to parse them first.
	 */
	private String ChgQuantity;
	private String ChgAmount;
	private String ChgPremium;

	public void setEndorseNo(String EndorseNo) {
		this.EndorseNo = Str.rightTrim(EndorseNo);
	}

	public String getEndorseNo() {
		return Str.rightTrim(EndorseNo);
	}

	public void setChgQuantity(String ChgQuantity) {
		this.ChgQuantity = Str.rightTrim(ChgQuantity);
	}

	public String getChgQuantity() {
		return Str.rightTrim(ChgQuantity);
	}

	public void setChgAmount(String ChgAmount) {
		this.ChgAmount = Str.rightTrim(ChgAmount);
	}

	public String getChgAmount() {
		return Str.rightTrim(ChgAmount);
	}

	public void setChgPremium(String ChgPremium) {
		this.ChgPremium = Str.rightTrim(ChgPremium);
	}

	public String getChgPremium() {
		return Str.rightTrim(ChgPremium);
	}

	/**
	 * Copies every field of iSchema into this object.
	 */
	public void setSchema(PrpPitemKindSchema iSchema) {
		// Only an argument whose static type is PrpPitemKindSchema reaches this method. One typed
		// as PrpCitemKindSchema binds to the parent's setSchema and leaves these four fields as
		// they were.
		super.setSchema(iSchema);
		this.EndorseNo = iSchema.EndorseNo;
		this.ChgQuantity = iSchema.ChgQuantity;
		this.ChgAmount = iSchema.ChgAmount;
		this.ChgPremium = iSchema.ChgPremium;
	}

	/**
	 * Starts every String field at "" and every number at zero.
	 */
	public PrpPitemKindSchema() {
		EndorseNo = "";
		ChgQuantity = "";
		ChgAmount = "";
		ChgPremium = "";
	}
}
