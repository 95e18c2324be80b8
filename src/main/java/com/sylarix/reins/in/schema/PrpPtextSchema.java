/*
 * Carries four String columns that tie one line of endorsement text to its policy and endorsement
 * numbers, each trimmed by Str.rightTrim on set and read. The class has no parent record, so
 * setSchema copies all four fields directly and the constructor starts all four at the empty
 * string.
 */
package com.sylarix.reins.in.schema;

import com.sylarix.utility.string.Str;

import java.io.Serializable;

/**
 * Holds one line of endorsement text (PrpPtextReinsIn).
 */
public class PrpPtextSchema implements Serializable {
	private String PolicyNo;
	private String EndorseNo;
	private String EndorseText;
	private String Flag;

	public void setPolicyNo(String PolicyNo) {
		this.PolicyNo = Str.rightTrim(PolicyNo);
	}

	public String getPolicyNo() {
		return Str.rightTrim(PolicyNo);
	}

	public void setEndorseNo(String EndorseNo) {
		this.EndorseNo = Str.rightTrim(EndorseNo);
	}

	public String getEndorseNo() {
		return Str.rightTrim(EndorseNo);
	}

	public void setEndorseText(String EndorseText) {
		this.EndorseText = Str.rightTrim(EndorseText);
	}

	public String getEndorseText() {
		return Str.rightTrim(EndorseText);
	}

	public void setFlag(String Flag) {
		this.Flag = Str.rightTrim(Flag);
	}

	public String getFlag() {
		return Str.rightTrim(Flag);
	}

	/**
	 * Copies every field of iSchema into this object.
	 */
	public void setSchema(PrpPtextSchema iSchema) {
		// Fields are copied as stored, bypassing the setters, and a null iSchema throws
		// NullPointerException on this first line before anything here changes.
		this.PolicyNo = iSchema.PolicyNo;
		this.EndorseNo = iSchema.EndorseNo;
		this.EndorseText = iSchema.EndorseText;
		this.Flag = iSchema.Flag;
	}

	/**
	 * Starts every String field at "" and every number at zero.
	 */
	public PrpPtextSchema() {
		PolicyNo = "";
		EndorseNo = "";
		EndorseText = "";
		Flag = "";
	}
}
