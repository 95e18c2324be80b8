/*
 * Holds one report row keyed by amountSection and seqNo, with counts and amounts for risk units,
 * premiums and claims. Each of these is split into a total and CS, YE, LF and ZL shares. All
 * fields are plain values with a getter and a setter, no checks and no derived totals. Strings
 * start as "", ints as 0 and doubles as 0.0.
 */
package com.sylarix.reins.out.RisksAndClaimsProfileReport;

import java.io.Serializable;

/**
 * 账单报表：分险种承保赔案概况表
 */
public class RisksAndClaimsProfileDto implements Serializable{

    /**
     * This is free text. Nothing in this class parses it or orders rows by it, so row order
     * depends on seqNo or on the caller.
     */
    private String amountSection = "";//保险金额区间段
    private int seqNo = 0;//序号
    /**
     * This is an int count, limited to Integer.MAX_VALUE. It is kept separately from ldangerSL,
     * which counts the claim side.
     */
    private int dangerSL = 0;//风险单位 件数
    /**
     * The four share fields below are not derived from this amount, and the class never checks
     * that they add up. For example, with amount 1000 the shares total 1000 only if a caller sets
     * values such as 400, 300, 200 and 100.
     */
    private double amount = 0.0;//风险单位 保额
    private double csShareAmount = 0.0;//风险单位 对CS
    private double yeShareAmount = 0.0;//风险单位 对YE
    private double lfShareAmount = 0.0;//风险单位 境外
    private double zlShareAmount = 0.0;//风险单位 自留

    /**
     * As with the amounts, the four premium shares are stored independently of this total, and
     * nothing recomputes or checks them.
     */
    private double premium = 0.0;//保费 合计
    private double csSharePremium = 0.0;//保费 对CS
    private double yeSharePremium = 0.0;//保费 对YE
    private double lfSharePremium = 0.0;//保费 境外
    private double zlSharePremium = 0.0;//保费 自留

    private int ldangerSL = 0;//赔案 件数
    /**
     * sumpay and claimpay are separate values. Neither is computed from the other or from the four
     * share fields that follow.
     */
    private double sumpay = 0.0;//赔案 金额 合计
    private double claimpay = 0.0;//赔款
    private double yeSumpay = 0.0;//赔案 金额 对YE
    private double csSumpay = 0.0;//赔案 金额 对CS
    private double lfSumpay = 0.0;//赔案 分险 境外
    private double zlSumpay = 0.0;//赔案 分险 自留

    public double getClaimpay() {
        return claimpay;
    }

    public void setClaimpay(double claimpay) {
        this.claimpay = claimpay;
    }

    public String getAmountSection() {
        return this.amountSection;
    }

    public void setAmountSection(String amountSection) {
        this.amountSection = amountSection;
    }

    public int getSeqNo() {
        return this.seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getDangerSL() {
        return this.dangerSL;
    }

    public void setDangerSL(int dangerSL) {
        this.dangerSL = dangerSL;
    }

    public double getAmount() {
        return this.amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getCsShareAmount() {
        return this.csShareAmount;
    }

    public void setCsShareAmount(double csShareAmount) {
        this.csShareAmount = csShareAmount;
    }

    public double getYeShareAmount() {
        return this.yeShareAmount;
    }

    public void setYeShareAmount(double yeShareAmount) {
        this.yeShareAmount = yeShareAmount;
    }

    public double getLfShareAmount() {
        return this.lfShareAmount;
    }

    public void setLfShareAmount(double lfShareAmount) {
        this.lfShareAmount = lfShareAmount;
    }

    public double getZlShareAmount() {
        return this.zlShareAmount;
    }

    public void setZlShareAmount(double zlShareAmount) {
        this.zlShareAmount = zlShareAmount;
    }

    public double getPremium() {
        return this.premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getCsSharePremium() {
        return this.csSharePremium;
    }

    public void setCsSharePremium(double csSharePremium) {
        this.csSharePremium = csSharePremium;
    }

    public double getYeSharePremium() {
        return this.yeSharePremium;
    }

    public void setYeSharePremium(double yeSharePremium) {
        this.yeSharePremium = yeSharePremium;
    }

    public double getLfSharePremium() {
        return this.lfSharePremium;
    }

    public void setLfSharePremium(double lfSharePremium) {
        this.lfSharePremium = lfSharePremium;
    }

    public double getZlSharePremium() {
        return this.zlSharePremium;
    }

    public void setZlSharePremium(double zlSharePremium) {
        this.zlSharePremium = zlSharePremium;
    }

    public int getLdangerSL() {
        return this.ldangerSL;
    }

    public void setLdangerSL(int ldangerSL) {
        this.ldangerSL = ldangerSL;
    }

    public double getSumpay() {
        return this.sumpay;
    }

    public void setSumpay(double sumpay) {
        this.sumpay = sumpay;
    }

    public double getYeSumpay() {
        return this.yeSumpay;
    }

    public void setYeSumpay(double yeSumpay) {
        this.yeSumpay = yeSumpay;
    }

    public double getCsSumpay() {
        return this.csSumpay;
    }

    public void setCsSumpay(double csSumpay) {
        this.csSumpay = csSumpay;
    }

    public double getLfSumpay() {
        return this.lfSumpay;
    }

    public void setLfSumpay(double lfSumpay) {
        this.lfSumpay = lfSumpay;
    }

    public double getZlSumpay() {
        return this.zlSumpay;
    }

    public void setZlSumpay(double zlSumpay) {
        this.zlSumpay = zlSumpay;
    }


}
