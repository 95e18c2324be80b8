/*
 * Describes one paid-claim record for a riskName and UWyear pair: a paid sum, a damagename, an
 * appliaddress and a damagestartdate. The text fields start as "" and sumpaid starts at zero, but
 * the date starts as null.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Date;

public class CBpolicyAgriMaxPaidDto implements Serializable{
	
	private String riskName = "";
    private String UWyear = "";
    private double sumpaid = 0.00;
    private String damagename = "";
    private String appliaddress = "";
    private Date damagestartdate;

	public String getRiskName() {
		return riskName;
	}

	public void setRiskName(String riskName) {
		this.riskName = riskName;
	}

	public String getUWyear() {
		return UWyear;
	}

	public void setUWyear(String wyear) {
		UWyear = wyear;
	}

	public double getSumpaid() {
		return sumpaid;
	}

	public void setSumpaid(double sumpaid) {
		this.sumpaid = sumpaid;
	}

	public String getDamagename() {
		return damagename;
	}

	public void setDamagename(String damagename) {
		this.damagename = damagename;
	}

	public String getAppliaddress() {
		return appliaddress;
	}

	public void setAppliaddress(String appliaddress) {
		this.appliaddress = appliaddress;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that mutates it also changes this
	 * object's value.
	 */
	public Date getDamagestartdate() {
		return damagestartdate;
	}

	public void setDamagestartdate(Date damagestartdate) {
		this.damagestartdate = damagestartdate;
	}

}
