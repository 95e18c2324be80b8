/*
 * Holds one premium statistics record: endorsement and policy numbers, an int, two text codes and
 * a premium amount, each stored and returned without checks. Like StatiPayValueDto, it is not
 * Serializable and has only the default constructor.
 */
package com.sylarix.reins.out.dto.custom;

public class StatiPremDto {
	
	private String statiPremEndorNo = "";
	
	private String statiPremPolicyNo = "";
	
	private int	 statiPremDangerNo = 0;
	
	private String statiPremBelongType = "";
	
	private String statiPremTCurrency = "";
	
	private double statiPremPremium = 0.00;

	public String getStatiPremEndorNo() {
		return statiPremEndorNo;
	}

	public String getStatiPremPolicyNo() {
		return statiPremPolicyNo;
	}

	public int getStatiPremDangerNo() {
		return statiPremDangerNo;
	}

	public String getStatiPremBelongType() {
		return statiPremBelongType;
	}

	public String getStatiPremTCurrency() {
		return statiPremTCurrency;
	}

	public double getStatiPremPremium() {
		return statiPremPremium;
	}

	/**
	 * Accepts null, which replaces the "" default, so the matching getter may then return null.
	 */
	public void setStatiPremEndorNo(String statiPremEndorNo) {
		this.statiPremEndorNo = statiPremEndorNo;
	}

	public void setStatiPremPolicyNo(String statiPremPolicyNo) {
		this.statiPremPolicyNo = statiPremPolicyNo;
	}

	/**
	 * No range check: negative numbers are stored as given, and 0 also serves as the unset
	 * default.
	 */
	public void setStatiPremDangerNo(int statiPremDangerNo) {
		this.statiPremDangerNo = statiPremDangerNo;
	}

	public void setStatiPremBelongType(String statiPremBelongType) {
		this.statiPremBelongType = statiPremBelongType;
	}

	public void setStatiPremTCurrency(String statiPremTCurrency) {
		this.statiPremTCurrency = statiPremTCurrency;
	}

	public void setStatiPremPremium(double statiPremPremium) {
		this.statiPremPremium = statiPremPremium;
	}
}
