/*
 * Holds one row of banded agreement figures: a text band label, two int counts and five double
 * totals. Each is read and written through a plain getter and setter, with no checks, rounding or
 * derived values.
 */
package com.sylarix.reins.report.dto.custom;

public class AgreementBandDto {
	private String amountBand;
    /**
     * The counts are int and the totals double, so an unset row reads 0 and 0.0, which cannot be
     * told apart from a real zero. amountBand stays null until it is set.
     */
    private int quantityOfPolicy;
	private double amountCumulation;
	private double premiumCumulation;
	private int quantityOfPay;
	private double pay;
	private double outstanding;
	public String getAmountBand() {
		return amountBand;
	}
	public void setAmountBand(String amountBand) {
		this.amountBand = amountBand;
	}
	public double getAmountCumulation() {
		return amountCumulation;
	}
	public void setAmountCumulation(double amountCumulation) {
		this.amountCumulation = amountCumulation;
	}
	public double getOutstanding() {
		return outstanding;
	}
	public void setOutstanding(double outstanding) {
		this.outstanding = outstanding;
	}
	public double getPay() {
		return pay;
	}
	public void setPay(double pay) {
		this.pay = pay;
	}
	public double getPremiumCumulation() {
		return premiumCumulation;
	}
	public void setPremiumCumulation(double premiumCumulation) {
		this.premiumCumulation = premiumCumulation;
	}
	public int getQuantityOfPay() {
		return quantityOfPay;
	}
	public void setQuantityOfPay(int quantityOfPay) {
		this.quantityOfPay = quantityOfPay;
	}
	public int getQuantityOfPolicy() {
		return quantityOfPolicy;
	}
	public void setQuantityOfPolicy(int quantityOfPolicy) {
		this.quantityOfPolicy = quantityOfPolicy;
	}
}
