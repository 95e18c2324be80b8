/*
 * Keeps count and amount totals for two groups of shares: a first set of fields and a parallel set
 * suffixed B, each split into CS, YE, LF and ZL parts plus a sum. It only holds values, because
 * the setters just store them and nothing adds or checks them, so whoever fills it must keep the
 * sums consistent with the parts. All fields start at zero.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class NaturalPerilsAccumulationDto implements Serializable {
	/* 苏浙皖 A OR AB */
	private int CSshareCount = 0;
	private int YEshareCount = 0;
	private int LFshareCount = 0;
	private int ZLshareCount = 0;
	/**
	 * Not derived from the four counts above: CSshareCount 2 and YEshareCount 3 leave sumCount at
	 * 0 unless it is also set to 5.
	 */
	private int sumCount = 0;
	/**
	 * Amounts are doubles, so totals built by repeated addition can pick up binary rounding error,
	 * for example 0.1 + 0.2 gives 0.30000000000000004. Round before display or comparison.
	 */
	private double CSshareAmount = 0;
	private double YEshareAmount = 0;
	private double LFshareAmount = 0;
	private double ZLshareAmount = 0;
	/**
	 * Like sumCount, this is set on its own and is not computed from the four amount fields before
	 * it.
	 */
	private double sumamount = 0;
	/* 苏浙皖 B */
	private int CSshareCountB = 0;
	private int YEshareCountB = 0;
	private int LFshareCountB = 0;
	private int ZLshareCountB = 0;
	private int sumCountB = 0;
	private double CSshareAmountB = 0;
	private double YEshareAmountB = 0;
	private double LFshareAmountB = 0;
	private double ZLshareAmountB = 0;
	private double sumamountB = 0;

	public int getCSshareCount() {
		return CSshareCount;
	}

	public void setCSshareCount(int CSshareCount) {
		this.CSshareCount = CSshareCount;
	}

	public int getYEshareCount() {
		return YEshareCount;
	}

	public void setYEshareCount(int YEshareCount) {
		this.YEshareCount = YEshareCount;
	}

	public int getLFshareCount() {
		return LFshareCount;
	}

	public void setLFshareCount(int LFshareCount) {
		this.LFshareCount = LFshareCount;
	}

	public int getZLshareCount() {
		return ZLshareCount;
	}

	public void setZLshareCount(int ZLshareCount) {
		this.ZLshareCount = ZLshareCount;
	}

	public double getCSshareAmount() {
		return CSshareAmount;
	}

	public void setCSshareAmount(double CSshareAmount) {
		this.CSshareAmount = CSshareAmount;
	}

	public double getYEshareAmount() {
		return YEshareAmount;
	}

	public void setYEshareAmount(double YEshareAmount) {
		this.YEshareAmount = YEshareAmount;
	}

	public double getLFshareAmount() {
		return LFshareAmount;
	}

	public void setLFshareAmount(double LFshareAmount) {
		this.LFshareAmount = LFshareAmount;
	}

	public double getZLshareAmount() {
		return ZLshareAmount;
	}

	public void setZLshareAmount(double ZLshareAmount) {
		this.ZLshareAmount = ZLshareAmount;
	}

	public double getSumamount() {
		return sumamount;
	}

	public void setSumamount(double sumamount) {
		this.sumamount = sumamount;
	}

	public int getSumCount() {
		return sumCount;
	}

	/**
	 * Accepts any int, including a negative one, with no check against the part counts.
	 */
	public void setSumCount(int sumCount) {
		this.sumCount = sumCount;
	}

	public int getCSshareCountB() {
		return CSshareCountB;
	}

	public void setCSshareCountB(int CSshareCountB) {
		this.CSshareCountB = CSshareCountB;
	}

	public int getYEshareCountB() {
		return YEshareCountB;
	}

	public void setYEshareCountB(int YEshareCountB) {
		this.YEshareCountB = YEshareCountB;
	}

	public int getLFshareCountB() {
		return LFshareCountB;
	}

	public void setLFshareCountB(int LFshareCountB) {
		this.LFshareCountB = LFshareCountB;
	}

	public int getZLshareCountB() {
		return ZLshareCountB;
	}

	public void setZLshareCountB(int ZLshareCountB) {
		this.ZLshareCountB = ZLshareCountB;
	}

	public int getSumCountB() {
		return sumCountB;
	}

	public void setSumCountB(int sumCountB) {
		this.sumCountB = sumCountB;
	}

	public double getCSshareAmountB() {
		return CSshareAmountB;
	}

	public void setCSshareAmountB(double CSshareAmountB) {
		this.CSshareAmountB = CSshareAmountB;
	}

	public double getYEshareAmountB() {
		return YEshareAmountB;
	}

	public void setYEshareAmountB(double YEshareAmountB) {
		this.YEshareAmountB = YEshareAmountB;
	}

	public double getLFshareAmountB() {
		return LFshareAmountB;
	}

	public void setLFshareAmountB(double LFshareAmountB) {
		this.LFshareAmountB = LFshareAmountB;
	}

	public double getZLshareAmountB() {
		return ZLshareAmountB;
	}

	public void setZLshareAmountB(double ZLshareAmountB) {
		this.ZLshareAmountB = ZLshareAmountB;
	}

	public double getSumamountB() {
		return sumamountB;
	}

	public void setSumamountB(double sumamountB) {
		this.sumamountB = sumamountB;
	}

}
