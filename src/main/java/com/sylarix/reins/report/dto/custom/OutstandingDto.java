/*
 * Holds one outstanding figure with its section, risk code and name, and currency, all through
 * plain accessors.
 */
package com.sylarix.reins.report.dto.custom;

public class OutstandingDto {
	private String section;
	private String riskcode;
	private String riskcname;
	private String currency; 
	private double Outstanding;
	public String getSection() {
		return section;
	}
	public void setSection(String section) {
		this.section = section;
	}
	public String getRiskcode() {
		return riskcode;
	}
	public void setRiskcode(String riskcode) {
		this.riskcode = riskcode;
	}
	public String getRiskcname() {
		return riskcname;
	}
	public void setRiskcname(String riskcname) {
		this.riskcname = riskcname;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public double getOutstanding() {
		return Outstanding;
	}
	/**
	 * The field name Outstanding differs in case from the parameter, so the bare assignment below
	 * needs no this prefix. Bean tools see the property as outstanding through these accessors.
	 */
	public void setOutstanding(double outstanding) {
		Outstanding = outstanding;
	}
	
	
}
