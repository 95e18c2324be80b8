/*
 * Extends the facultative reinsurance bean with extra fields: three booleans, two summed line
 * amounts and several name strings, each behind a plain setter and getter. Unlike the String
 * setters in FpoFacDtoBase, these store their arguments unchanged, with no rightTrim pass, and
 * nothing here computes the sums or names from the inherited fields.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FpoFacDto extends FpoFacDtoBase implements Serializable{

    /**
     * Booleans default to false, and their getters use the get prefix rather than is, which
     * JavaBeans introspection also accepts for boolean properties.
     */
    private boolean facFlagb;
    private boolean currencyFlagb;
    private boolean commitFlagb;
    /**
     * Stored separately from the inherited offeredLine and signedLine; no method here adds
     * anything up into these totals.
     */
    private double sumOfferedLine = 0.0;
    private double sumSignedLine = 0.0;
    private String reinsTypeName = "";
    private String facFlagName = "";
    private String longName = "";
    /**
     * These two have no initializer, so they start as null, unlike the other String fields here,
     * which start as empty strings.
     */
    private String reinsLongName;
    private String fReinsLongName;

    public FpoFacDto() {
    }

    /**
	 * @param reinsLongName the reinsLongName to set
	 */
	public void setReinsLongName(String reinsLongName) {
		this.reinsLongName = reinsLongName;
	}

	/**
	 * @return the reinsLongName
	 */
	public String getReinsLongName() {
		return reinsLongName;
	}

	/**
	 * @param fReinsLongName the fReinsLongName to set
	 */
	public void setFReinsLongName(String fReinsLongName) {
		// Because the name after set starts with two capitals, JavaBeans introspection keeps the
		// property name as FReinsLongName instead of lowercasing its first letter.
		this.fReinsLongName = fReinsLongName;
	}

	/**
	 * @return the fReinsLongName
	 */
	public String getFReinsLongName() {
		return fReinsLongName;
	}

	public void setFacFlagb(boolean facFlagb) {
        this.facFlagb = facFlagb;
    }

    public boolean getFacFlagb() {
        return this.facFlagb;
    }

    public void setCurrencyFlagb(boolean currencyFlagb) {
        this.currencyFlagb = currencyFlagb;
    }

    public boolean getCurrencyFlagb() {
        return this.currencyFlagb;
    }

    public void setCommitFlagb(boolean commitFlagb) {
        this.commitFlagb = commitFlagb;
    }

    public boolean getCommitFlagb() {
        return this.commitFlagb;
    }

    public void setSumOfferedLine(double sumOfferedLine) {
        this.sumOfferedLine = sumOfferedLine;
    }

    public double getSumOfferedLine() {
        return this.sumOfferedLine;
    }

    public void setSumSignedLine(double sumSignedLine) {
        this.sumSignedLine = sumSignedLine;
    }

    public double getSumSignedLine() {
        return this.sumSignedLine;
    }

    public void setReinsTypeName(String reinsTypeName) {
        this.reinsTypeName = reinsTypeName;
    }

    public String getReinsTypeName() {
        return this.reinsTypeName;
    }

    public void setFacFlagName(String facFlagName) {
        this.facFlagName = facFlagName;
    }

    public String getFacFlagName() {
        return this.facFlagName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public String getLongName() {
        return this.longName;
    }
}
