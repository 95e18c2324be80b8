/*
 * Serializable row for a yearly treaty report, holding a risk name, a policy count, and amount,
 * premium and three further doubles under short names. Plain getters and setters move each value
 * in and out unchanged, and setSchema copies every field from another instance.
 */
package com.sylarix.reins.out.fhxyearform;

import java.io.Serializable;

public class FhXTreatyYearReportSchema implements Serializable{
	
	/**
	 * These fields have no initializers, so an unset name reads as null and unset numbers read as
	 * 0.
	 */
	private String riskCName;
	private int quantityOfPolicy;
	private double amount;
	private double premium;
	private double yjpk;
	private double wjpk;
	private double pflv;
	public String getRiskCName() {
		return riskCName;
	}
	public void setRiskCName(String riskCName) {
		this.riskCName = riskCName;
	}
	public int getQuantityOfPolicy() {
		return quantityOfPolicy;
	}
	public void setQuantityOfPolicy(int quantityOfPolicy) {
		this.quantityOfPolicy = quantityOfPolicy;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public double getPremium() {
		return premium;
	}
	public void setPremium(double premium) {
		this.premium = premium;
	}
	public double getYjpk() {
		return yjpk;
	}
	public void setYjpk(double yjpk) {
		this.yjpk = yjpk;
	}
	public double getWjpk() {
		return wjpk;
	}
	public void setWjpk(double wjpk) {
		this.wjpk = wjpk;
	}
	public double getPflv() {
		return pflv;
	}
	public void setPflv(double pflv) {
		this.pflv = pflv;
	}
	/**
	 * Copies field by field into this object, so later changes to either instance do not affect
	 * the other; a null argument throws NullPointerException at the first getter.
	 */
	public void setSchema(FhXTreatyYearReportSchema schema){
		this.riskCName = schema.getRiskCName();
		this.quantityOfPolicy = schema.getQuantityOfPolicy();
		this.amount = schema.getAmount();
		this.premium = schema.getPremium();
		this.yjpk = schema.getYjpk();
		this.wjpk = schema.getWjpk();
		this.pflv = schema.getPflv();
	}
}
