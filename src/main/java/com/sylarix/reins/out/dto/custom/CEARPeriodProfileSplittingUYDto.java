/*
 * Holds one period's totals: an int policy count, an amount figure and a premium figure, each
 * figure split into CS, YE, LF and ZL shares. All values default to zero or an empty string, and
 * each setter stores its argument unchanged. The shares are never summed or checked against
 * sumamount or sumpremium here. For example, sumamount 1000 with CSshareAmount 600 and
 * YEshareAmount 300 is kept as given, with no check of how the parts relate.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class CEARPeriodProfileSplittingUYDto implements Serializable {
	//期次
	private String period = "";
	//合计笔数
	private int totalPolicyno = 0;
	
	//保险金额折合人民币
	private double sumamount = 0.00;
	//分出金额
	private double CSshareAmount = 0.00;
	//溢额
	private double YEshareAmount = 0.00;
	/**
	 * Set independently of the other amount shares; no method derives it from sumamount.
	 */
	private double LFshareAmount = 0.00;
	//再转
	private double ZLshareAmount = 0.00;
	
	//保费收入折合人民币
	private double sumpremium = 0.00;
	//分入保费
	private double CSsharePremium = 0.00;
	//溢额
	private double YEsharePremium = 0.00;
	/**
	 * Set independently of the other premium shares; no method derives it from sumpremium.
	 */
	private double LFsharePremium = 0.00;
	//再转
	private double ZLsharePremium = 0.00;
	
	public String getPeriod() {
		return period;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public double getSumamount() {
		return sumamount;
	}
	
	public void setSumamount(double sumamount) {
		this.sumamount = sumamount;
	}
	public double getCSshareAmount() {
		return CSshareAmount;
	}
	/**
	 * Each share setter takes a parameter named shareAmount or sharePremium and assigns the
	 * capitalised field directly. This works only because the parameter name differs from the
	 * field name.
	 */
	public void setCSshareAmount(double shareAmount) {
		CSshareAmount = shareAmount;
	}
	public double getYEshareAmount() {
		return YEshareAmount;
	}
	public void setYEshareAmount(double shareAmount) {
		YEshareAmount = shareAmount;
	}
	public double getLFshareAmount() {
		return LFshareAmount;
	}
	public void setLFshareAmount(double shareAmount) {
		LFshareAmount = shareAmount;
	}
	public double getZLshareAmount() {
		return ZLshareAmount;
	}
	public void setZLshareAmount(double shareAmount) {
		ZLshareAmount = shareAmount;
	}
	public double getSumpremium() {
		return sumpremium;
	}
	public void setSumpremium(double sumpremium) {
		this.sumpremium = sumpremium;
	}
	public double getCSsharePremium() {
		return CSsharePremium;
	}
	public void setCSsharePremium(double sharePremium) {
		CSsharePremium = sharePremium;
	}
	public double getYEsharePremium() {
		return YEsharePremium;
	}
	public void setYEsharePremium(double sharePremium) {
		YEsharePremium = sharePremium;
	}
	public double getLFsharePremium() {
		return LFsharePremium;
	}
	public void setLFsharePremium(double sharePremium) {
		LFsharePremium = sharePremium;
	}
	public double getZLsharePremium() {
		return ZLsharePremium;
	}
	public void setZLsharePremium(double sharePremium) {
		ZLsharePremium = sharePremium;
	}
	/**
	 * The count is an int and is separate from the double totals; neither limits the other.
	 */
	public int getTotalPolicyno() {
		return totalPolicyno;
	}
	public void setTotalPolicyno(int totalPolicyno) {
		this.totalPolicyno = totalPolicyno;
	}
}
