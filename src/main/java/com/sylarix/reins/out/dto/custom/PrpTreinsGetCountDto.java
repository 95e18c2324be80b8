/*
 * Serializable bean carrying one row of reinsurance count data: keys (business, danger and serial
 * numbers, reference, treaty and section), a share rate and currency, base amounts with matching
 * chg-prefixed amounts, and acceptance amounts. Every field starts as an empty string or zero, so
 * a fresh instance returns no null until a setter stores one. The class has no logic, so callers
 * may fill it through the setters and read it back in any order.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class PrpTreinsGetCountDto implements Serializable{
	/**
	 * The UID is the hash of the fully qualified class name. It stays the same when fields change,
	 * but it changes if the class is renamed or moved to another package, and instances serialized
	 * before such a move then fail to deserialize.
	 */
	private static final long serialVersionUID = PrpTreinsGetCountDto.class.getName().hashCode();
	private String businessNo				= "";
	private int dangerNo					= 0;
	private int serialNo					= 0;
	private String dangerDesc				= "";
	private String refNo                    = "";
	private String reinsMode                ="";
	private String treatyNo                 ="";
	private String sectionNo                ="";
	/**
	 * Stored exactly as given, and the setter checks no range, so whether the rate is a fraction
	 * or a percentage depends only on what the caller supplies.
	 */
	private double shareRate                =0.;
	private String currency                 ="";
	private double amount                   =0.;
	private double premium                  =0.;
	private double commission               =0.;
	/**
	 * Each chg field sits beside the base field with the same suffix (amount, premium, commission)
	 * but is stored separately, and nothing here keeps the two in step.
	 */
	private double chgAmount                =0.;
	private double chgPremium               =0.;
	private double chgCommission            =0.;
	private String flag                 ="";
	/**
	 * Capitalised unlike the other fields; setTreatyName assigns it without this., which works
	 * only because its parameter name differs in case.
	 */
	private String TreatyName 				="";
	private double acceptanceAmount   = 0.0;
	private double acceptanceLimitAmount   = 0.0;
	private double chgAcceptanceAmount   = 0.0;
	/**
	 * Pairs with acceptanceLimitAmount as chgAcceptanceAmount pairs with acceptanceAmount, and no
	 * limit is enforced between any of the four values.
	 */
	private double chgAcceptanceLimitAmount = 0.0;
	
	public String getRefNo() {
		return refNo;
	}
	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public String getBusinessNo() {
		return businessNo;
	}
	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
	}
	public double getCommission() {
		return commission;
	}
	public void setCommission(double commission) {
		this.commission = commission;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getDangerDesc() {
		return dangerDesc;
	}
	public void setDangerDesc(String dangerDesc) {
		this.dangerDesc = dangerDesc;
	}
	public int getDangerNo() {
		return dangerNo;
	}
	public void setDangerNo(int dangerNo) {
		this.dangerNo = dangerNo;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public double getPremium() {
		return premium;
	}
	public void setPremium(double premium) {
		this.premium = premium;
	}
	public String getReinsMode() {
		return reinsMode;
	}
	public void setReinsMode(String reinsMode) {
		this.reinsMode = reinsMode;
	}
	public String getSectionNo() {
		return sectionNo;
	}
	public void setSectionNo(String sectionNo) {
		this.sectionNo = sectionNo;
	}
	public int getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}
	public double getShareRate() {
		return shareRate;
	}
	public void setShareRate(double shareRate) {
		this.shareRate = shareRate;
	}
	public String getTreatyNo() {
		return treatyNo;
	}
	public void setTreatyNo(String treatyNo) {
		this.treatyNo = treatyNo;
	}
	
	public double getChgAmount() {
		return chgAmount;
	}
	public void setChgAmount(double chgAmount) {
		this.chgAmount = chgAmount;
	}
	public double getChgCommission() {
		return chgCommission;
	}
	public void setChgCommission(double chgCommission) {
		this.chgCommission = chgCommission;
	}
	public double getChgPremium() {
		return chgPremium;
	}
	public void setChgPremium(double chgPremium) {
		this.chgPremium = chgPremium;
	}
	public String getTreatyName() {
		return TreatyName;
	}
	public void setTreatyName(String treatyName) {
		TreatyName = treatyName;
	}
	public double getAcceptanceAmount() {
		return acceptanceAmount;
	}
	public void setAcceptanceAmount(double acceptanceAmount) {
		this.acceptanceAmount = acceptanceAmount;
	}
	public double getChgAcceptanceAmount() {
		return chgAcceptanceAmount;
	}
	public void setChgAcceptanceAmount(double chgAcceptanceAmount) {
		this.chgAcceptanceAmount = chgAcceptanceAmount;
	}
	public double getAcceptanceLimitAmount() {
		return acceptanceLimitAmount;
	}
	public void setAcceptanceLimitAmount(double acceptanceLimitAmount) {
		this.acceptanceLimitAmount = acceptanceLimitAmount;
	}
	public double getChgAcceptanceLimitAmount() {
		return chgAcceptanceLimitAmount;
	}
	public void setChgAcceptanceLimitAmount(double chgAcceptanceLimitAmount) {
		this.chgAcceptanceLimitAmount = chgAcceptanceLimitAmount;
	}
}
