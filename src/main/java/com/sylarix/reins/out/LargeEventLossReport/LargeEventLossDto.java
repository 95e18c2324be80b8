package com.sylarix.reins.out.LargeEventLossReport;

import java.io.Serializable;

/**
 * Flat holder of large-event loss figures: three descriptive Strings plus twenty amounts in p/e
 * and Sumpay/Claimpay groups, each with CS, YE, LF and ZL variants. All fields are Strings or
 * doubles, so default serialization writes every one.
 */
public class LargeEventLossDto implements Serializable {
	/**
	 * Strings start empty rather than null and amounts start at zero, so an unset field reads as
	 * "" or 0.0. The setters still accept null.
	 */
	private String damageDate = "";
	private String damageName = "";
	private String damageAddress = "";
	private double pSumpay = 0;
	private double pCSSumpay = 0;
	private double pYESumpay = 0;
	private double pLFSumpay = 0;
	private double pZLSumpay = 0;
	private double eSumpay = 0;
	private double eCSSumpay = 0;
	private double eYESumpay = 0;
	private double eLFSumpay = 0;
	private double eZLSumpay = 0;
	private double pClaimpay = 0;
	private double pCSClaimpay = 0;
	private double pYEClaimpay = 0;
	private double pLFClaimpay = 0;
	private double pZLClaimpay = 0;
	private double eClaimpay = 0;
	private double eCSClaimpay = 0;
	private double eYEClaimpay = 0;
	private double eLFClaimpay = 0;
	private double eZLClaimpay = 0;
	
	/**
	 * @return Returns the eClaimpay.
	 */
	public double getEClaimpay() {
		// Bean property names follow the getters, not the fields. Introspector keeps "EClaimpay"
		// and "PCSSumpay" capitalized because their first two letters are uppercase, so property
		// expressions must use those forms.
		return eClaimpay;
	}
	/**
	 * @param claimpay The eClaimpay to set.
	 */
	public void setEClaimpay(double claimpay) {
		// The parameter name differs from the field, so no this is needed. Renaming the parameter
		// to eClaimpay would require this., or the parameter would be assigned to itself.
		eClaimpay = claimpay;
	}
	/**
	 * @return Returns the eCSClaimpay.
	 */
	public double getECSClaimpay() {
		return eCSClaimpay;
	}
	/**
	 * @param claimpay The eCSClaimpay to set.
	 */
	public void setECSClaimpay(double claimpay) {
		eCSClaimpay = claimpay;
	}
	/**
	 * @return Returns the eLFClaimpay.
	 */
	public double getELFClaimpay() {
		return eLFClaimpay;
	}
	/**
	 * @param claimpay The eLFClaimpay to set.
	 */
	public void setELFClaimpay(double claimpay) {
		eLFClaimpay = claimpay;
	}
	/**
	 * @return Returns the eYEClaimpay.
	 */
	public double getEYEClaimpay() {
		return eYEClaimpay;
	}
	/**
	 * @param claimpay The eYEClaimpay to set.
	 */
	public void setEYEClaimpay(double claimpay) {
		eYEClaimpay = claimpay;
	}
	/**
	 * @return Returns the eZLClaimpay.
	 */
	public double getEZLClaimpay() {
		return eZLClaimpay;
	}
	/**
	 * @param claimpay The eZLClaimpay to set.
	 */
	public void setEZLClaimpay(double claimpay) {
		eZLClaimpay = claimpay;
	}
	/**
	 * @return Returns the pClaimpay.
	 */
	public double getPClaimpay() {
		return pClaimpay;
	}
	/**
	 * @param claimpay The pClaimpay to set.
	 */
	public void setPClaimpay(double claimpay) {
		pClaimpay = claimpay;
	}
	/**
	 * @return Returns the pCSClaimpay.
	 */
	public double getPCSClaimpay() {
		return pCSClaimpay;
	}
	/**
	 * @param claimpay The pCSClaimpay to set.
	 */
	public void setPCSClaimpay(double claimpay) {
		pCSClaimpay = claimpay;
	}
	/**
	 * @return Returns the pLFClaimpay.
	 */
	public double getPLFClaimpay() {
		return pLFClaimpay;
	}
	/**
	 * @param claimpay The pLFClaimpay to set.
	 */
	public void setPLFClaimpay(double claimpay) {
		pLFClaimpay = claimpay;
	}
	/**
	 * @return Returns the pYEClaimpay.
	 */
	public double getPYEClaimpay() {
		return pYEClaimpay;
	}
	/**
	 * @param claimpay The pYEClaimpay to set.
	 */
	public void setPYEClaimpay(double claimpay) {
		pYEClaimpay = claimpay;
	}
	/**
	 * @return Returns the pZLClaimpay.
	 */
	public double getPZLClaimpay() {
		return pZLClaimpay;
	}
	/**
	 * @param claimpay The pZLClaimpay to set.
	 */
	public void setPZLClaimpay(double claimpay) {
		pZLClaimpay = claimpay;
	}
	/**
	 * @return Returns the damageAddress.
	 */
	public String getDamageAddress() {
		return damageAddress;
	}
	/**
	 * @param damageAddress The damageAddress to set.
	 */
	public void setDamageAddress(String damageAddress) {
		this.damageAddress = damageAddress;
	}
	/**
	 * @return Returns the damageDate.
	 */
	public String getDamageDate() {
		return damageDate;
	}
	/**
	 * @param damageDate The damageDate to set.
	 */
	public void setDamageDate(String damageDate) {
		this.damageDate = damageDate;
	}
	/**
	 * @return Returns the damageName.
	 */
	public String getDamageName() {
		return damageName;
	}
	/**
	 * @param damageName The damageName to set.
	 */
	public void setDamageName(String damageName) {
		this.damageName = damageName;
	}
	/**
	 * @return Returns the eCSSumpay.
	 */
	public double getECSSumpay() {
		return eCSSumpay;
	}
	/**
	 * @param sumpay The eCSSumpay to set.
	 */
	public void setECSSumpay(double sumpay) {
		eCSSumpay = sumpay;
	}
	/**
	 * @return Returns the eLFSumpay.
	 */
	public double getELFSumpay() {
		return eLFSumpay;
	}
	/**
	 * @param sumpay The eLFSumpay to set.
	 */
	public void setELFSumpay(double sumpay) {
		eLFSumpay = sumpay;
	}
	/**
	 * @return Returns the eSumpay.
	 */
	public double getESumpay() {
		return eSumpay;
	}
	/**
	 * @param sumpay The eSumpay to set.
	 */
	public void setESumpay(double sumpay) {
		eSumpay = sumpay;
	}
	/**
	 * @return Returns the eYESumpay.
	 */
	public double getEYESumpay() {
		return eYESumpay;
	}
	/**
	 * @param sumpay The eYESumpay to set.
	 */
	public void setEYESumpay(double sumpay) {
		eYESumpay = sumpay;
	}
	/**
	 * @return Returns the eZLSumpay.
	 */
	public double getEZLSumpay() {
		return eZLSumpay;
	}
	/**
	 * @param sumpay The eZLSumpay to set.
	 */
	public void setEZLSumpay(double sumpay) {
		eZLSumpay = sumpay;
	}
	/**
	 * @return Returns the pCSSumpay.
	 */
	public double getPCSSumpay() {
		return pCSSumpay;
	}
	/**
	 * @param sumpay The pCSSumpay to set.
	 */
	public void setPCSSumpay(double sumpay) {
		pCSSumpay = sumpay;
	}
	/**
	 * @return Returns the pLFSumpay.
	 */
	public double getPLFSumpay() {
		return pLFSumpay;
	}
	/**
	 * @param sumpay The pLFSumpay to set.
	 */
	public void setPLFSumpay(double sumpay) {
		pLFSumpay = sumpay;
	}
	/**
	 * @return Returns the pSumpay.
	 */
	public double getPSumpay() {
		return pSumpay;
	}
	/**
	 * @param sumpay The pSumpay to set.
	 */
	public void setPSumpay(double sumpay) {
		pSumpay = sumpay;
	}
	/**
	 * @return Returns the pYESumpay.
	 */
	public double getPYESumpay() {
		return pYESumpay;
	}
	/**
	 * @param sumpay The pYESumpay to set.
	 */
	public void setPYESumpay(double sumpay) {
		pYESumpay = sumpay;
	}
	/**
	 * @return Returns the pZLSumpay.
	 */
	public double getPZLSumpay() {
		return pZLSumpay;
	}
	/**
	 * @param sumpay The pZLSumpay to set.
	 */
	public void setPZLSumpay(double sumpay) {
		pZLSumpay = sumpay;
	}
	
	
}
