/*
 * Holds claim-pay totals and two proportions for a group named by className, riskCode and
 * riskName, with an int orderValue. Each value is stored as given. Nothing in the class divides
 * one figure by another, so both proportions stay 0.00 until they are set.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

/**
 * 赔款及赔付率
 */
public class ClaimPayAndProportionDto implements Serializable {
	private double sumClaimPay = 0.00;// 出险总赔款
	private double yjsumClaimPay = 0.00;// 已决总赔款
	/**
	 * Sits beside yjsumClaimPay as a separate double; neither is derived from the other.
	 */
	private double yjsumPay = 0.00;
	private double wjsumClaimPay = 0.00;// 未决总赔款
	/**
	 * Sits beside wjsumClaimPay as a separate double; neither is derived from the other.
	 */
	private double wjsumPay = 0.00;
	private String className = "";// 险类
	private double wjsumProportion = 0.00;//未决赔付率
	private double yjsumProportion = 0.00;// 已经决赔付率
	/**
	 * Defaults to 0, so rows that never receive a value tie on it when sorted by this field.
	 */
	private int orderValue = 0;//险类排序
	private String riskCode = "";
	private String riskName = "";
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public double getSumClaimPay() {
		return sumClaimPay;
	}
	public void setSumClaimPay(double sumClaimPay) {
		this.sumClaimPay = sumClaimPay;
	}
	public double getYjsumClaimPay() {
		return yjsumClaimPay;
	}
	public void setYjsumClaimPay(double yjsumClaimPay) {
		this.yjsumClaimPay = yjsumClaimPay;
	}
	public double getWjsumClaimPay() {
		return wjsumClaimPay;
	}
	public void setWjsumClaimPay(double wjsumClaimPay) {
		this.wjsumClaimPay = wjsumClaimPay;
	}
	
	public double getYjsumPay() {
		return yjsumPay;
	}
	public void setYjsumPay(double yjsumPay) {
		this.yjsumPay = yjsumPay;
	}
	public double getWjsumPay() {
		return wjsumPay;
	}
	public void setWjsumPay(double wjsumPay) {
		this.wjsumPay = wjsumPay;
	}
	public int getOrderValue() {
		return orderValue;
	}
	public void setOrderValue(int orderValue) {
		this.orderValue = orderValue;
	}
	public double getWjsumProportion() {
		return wjsumProportion;
	}
	public void setWjsumProportion(double wjsumProportion) {
		this.wjsumProportion = wjsumProportion;
	}

    public double getYjsumProportion() {
		return yjsumProportion;
	}
	public void setYjsumProportion(double yjsumProportion) {
		this.yjsumProportion = yjsumProportion;
	}
	public String getRiskCode() {
		return riskCode;
	}
	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}
	public String getRiskName() {
		return riskName;
	}
	public void setRiskName(String riskName) {
		this.riskName = riskName;
	}

}
