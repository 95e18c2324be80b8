/*
 * Holds one reinsurer's figures under a risk code: the three ceded premium parts, their total,
 * thSumPay, shuiJin and yongJin. Each field is a plain value with a get/set pair, no checks and
 * nothing derived. Strings default to "" and doubles to 0.0.
 */
package com.sylarix.reins.out.PremiumAndClaimPay;

import java.io.Serializable;

public class PemiumAndClaimPayReinsDto implements Serializable {
    /**
     * The accessors are getRiskcode and setRiskcode, so under JavaBeans naming the property is
     * riskcode, not the riskCode of PemiumAndClaimPayDto. Name-based property copying between the
     * two classes will therefore not match this field.
     */
    private String riskcode = "";
    // 再保公司字段
    private String reinsCode = "";     // 再保公司代码
    private String reinsName = "";     // 再保公司名称
    private double xyRePremium = 0.0;  // 协议分出保费
    private double csyeRePremium = 0.0;// 超赔业务分出保费
    private double othRePremium = 0.0; // 其他临时分保分出保费
    /**
     * This total is not computed from the three parts above; it holds only what setSumRePremium
     * was last given.
     */
    private double sumRePremium = 0.0; // 合计

    private double thSumPay = 0.0;     //摊回已决赔款
    private double shuiJin = 0.0;      //税金
    private double yongJin = 0.0;      //佣金

    public String getRiskcode() {
        return riskcode;
    }

    public void setRiskcode(String riskcode) {
        this.riskcode = riskcode;
    }

    public String getReinsCode() {
        return reinsCode;
    }

    public void setReinsCode(String reinsCode) {
        this.reinsCode = reinsCode;
    }

    public String getReinsName() {
        return reinsName;
    }

    public void setReinsName(String reinsName) {
        this.reinsName = reinsName;
    }

    public double getXyRePremium() {
        return xyRePremium;
    }

    public void setXyRePremium(double xyRePremium) {
        this.xyRePremium = xyRePremium;
    }

    public double getCsyeRePremium() {
        return csyeRePremium;
    }

    public void setCsyeRePremium(double csyeRePremium) {
        this.csyeRePremium = csyeRePremium;
    }

    public double getOthRePremium() {
        return othRePremium;
    }

    public void setOthRePremium(double othRePremium) {
        this.othRePremium = othRePremium;
    }

    public double getSumRePremium() {
        return sumRePremium;
    }

    public void setSumRePremium(double sumRePremium) {
        this.sumRePremium = sumRePremium;
    }

    public double getThSumPay() {
        return thSumPay;
    }

    public void setThSumPay(double thSumPay) {
        this.thSumPay = thSumPay;
    }

    public double getShuiJin() {
        return shuiJin;
    }

    public void setShuiJin(double shuiJin) {
        this.shuiJin = shuiJin;
    }

    public double getYongJin() {
        return yongJin;
    }

    public void setYongJin(double yongJin) {
        this.yongJin = yongJin;
    }
}
