/*
 * Holds the total row for RisksAndClaimsProfileDto rows, with one field for each summable column
 * of that class and getters, setters and an empty constructor. It has no amountSection or seqNo.
 * It does no summing: a caller adds up row values and stores each total, and every field reads
 * zero until it is set.
 */
package com.sylarix.reins.out.RisksAndClaimsProfileReport;

import java.io.Serializable;

/**
 * <p>Title: 账单报表：分险种承保赔案概况表 </p>
 */
public class RisksAndClaimsProfileSumDto implements Serializable{
    /**
     * This is an int total, so summing row counts past Integer.MAX_VALUE wraps to a negative
     * number without any error. For example, two rows of 1500000000 give -1294967296.
     */
    private int sumDangerSL = 0;           //风险单位合计 件数
    private double sumAmount = 0.0;             //风险单位合计 保额
    /**
     * These property names use upper-case CS, YE, LF and ZL (sumCSShareAmount), while the row
     * class uses csShareAmount. A name-based mapping from row to total must therefore pair them by
     * hand.
     */
    private double sumCSShareAmount = 0.0;      //风险单位合计 对CS
    private double sumYEShareAmount = 0.0;      //风险单位合计 对YE
    private double sumLFShareAmount = 0.0;      //风险单位合计 境外
    private double sumZLShareAmount = 0.0;      //风险单位合计 自留

    private double sumPremium = 0.0;            //保费合计 合计
    private double sumCSSharePremium = 0.0;     //保费合计 对CS
    private double sumYESharePremium = 0.0;     //保费合计 对YE
    private double sumLFSharePremium = 0.0;     //保费合计 境外
    private double sumZLSharePremium = 0.0;     //保费合计 自留

    private int sumLdangerSL = 0;          //赔案合计 件数
    /**
     * This pairs with the row field sumpay. sumClaimpay below pairs with claimpay, and the two
     * totals are kept apart.
     */
    private double sumSumpay = 0.0;             //赔案合计 金额 合计
    private double sumClaimpay = 0.0;           //赔案合计 赔款
    private double sumYESumpay = 0.0;            //赔案合计 金额 对YE
    private double sumCSSumpay = 0.0;            //赔案合计 金额 对CS
    private double sumLFSumpay = 0.0;            //赔案合计 金额 境外
    private double sumZLSumpay = 0.0;            //赔案合计 金额 自留

    /**
     * The constructor does nothing beyond the field initializers, so a new instance starts with
     * every total at 0 or 0.0.
     */
    public RisksAndClaimsProfileSumDto() {
    }

    public int getSumDangerSL() {
        return sumDangerSL;
    }

    /**
     * The setter overwrites rather than adds. To accumulate, call setSumDangerSL(getSumDangerSL()
     * + row.getDangerSL()); for example, rows of 3 and 4 units leave 7.
     */
    public void setSumDangerSL(int sumDangerSL) {
        this.sumDangerSL = sumDangerSL;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public double getSumCSShareAmount() {
        return sumCSShareAmount;
    }

    public void setSumCSShareAmount(double sumCSShareAmount) {
        this.sumCSShareAmount = sumCSShareAmount;
    }

    public double getSumYEShareAmount() {
        return sumYEShareAmount;
    }

    public void setSumYEShareAmount(double sumYEShareAmount) {
        this.sumYEShareAmount = sumYEShareAmount;
    }

    public double getSumLFShareAmount() {
        return sumLFShareAmount;
    }

    public void setSumLFShareAmount(double sumLFShareAmount) {
        this.sumLFShareAmount = sumLFShareAmount;
    }

    public double getSumZLShareAmount() {
        return sumZLShareAmount;
    }

    public void setSumZLShareAmount(double sumZLShareAmount) {
        this.sumZLShareAmount = sumZLShareAmount;
    }

    public double getSumPremium() {
        return sumPremium;
    }

    public void setSumPremium(double sumPremium) {
        this.sumPremium = sumPremium;
    }

    public double getSumCSSharePremium() {
        return sumCSSharePremium;
    }

    public void setSumCSSharePremium(double sumCSSharePremium) {
        this.sumCSSharePremium = sumCSSharePremium;
    }

    public double getSumYESharePremium() {
        return sumYESharePremium;
    }

    public void setSumYESharePremium(double sumYESharePremium) {
        this.sumYESharePremium = sumYESharePremium;
    }

    public double getSumLFSharePremium() {
        return sumLFSharePremium;
    }

    public void setSumLFSharePremium(double sumLFSharePremium) {
        this.sumLFSharePremium = sumLFSharePremium;
    }

    public double getSumZLSharePremium() {
        return sumZLSharePremium;
    }

    public void setSumZLSharePremium(double sumZLSharePremium) {
        this.sumZLSharePremium = sumZLSharePremium;
    }

    public int getSumLdangerSL() {
        return sumLdangerSL;
    }

    public void setSumLdangerSL(int sumLdangerSL) {
        this.sumLdangerSL = sumLdangerSL;
    }

    public double getSumSumpay() {
        return sumSumpay;
    }

    public void setSumSumpay(double sumSumpay) {
        this.sumSumpay = sumSumpay;
    }

    public double getSumClaimpay() {
        return sumClaimpay;
    }

    public void setSumClaimpay(double sumClaimpay) {
        this.sumClaimpay = sumClaimpay;
    }

    public double getSumYESumpay() {
        return sumYESumpay;
    }

    public void setSumYESumpay(double sumYESumpay) {
        this.sumYESumpay = sumYESumpay;
    }

    public double getSumCSSumpay() {
        return sumCSSumpay;
    }

    public void setSumCSSumpay(double sumCSSumpay) {
        this.sumCSSumpay = sumCSSumpay;
    }

    public double getSumLFSumpay() {
        return sumLFSumpay;
    }

    public void setSumLFSumpay(double sumLFSumpay) {
        this.sumLFSumpay = sumLFSumpay;
    }

    public double getSumZLSumpay() {
        return sumZLSumpay;
    }

    public void setSumZLSumpay(double sumZLSumpay) {
        this.sumZLSumpay = sumZLSumpay;
    }
}
