/*
 * Carries one report row in which a risk's premium and claim figures sit beside one reinsurer's
 * ceded figures. A raw collection hangs further rows under that risk. Every field has a getter and
 * a setter that only assign or return it, with no checks and no derived values. Strings start as
 * "" and doubles as 0.0, so an unset field reads as empty or zero rather than null.
 */
package com.sylarix.reins.out.PremiumAndClaimPay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class PemiumAndClaimPayDto implements Serializable {
    // 险种汇总字段
    private String riskCode = "";        // 险种编码
    private String riskName = "";        // 险种名称
    private double premium = 0.0;        // 计提保费
    private double sumPay = 0.0;          // 已决赔款
    private double outStanding = 0.0;    // 未决赔款

    // 险种汇总再保“关联”的列表
    private Collection PemiumAndClaimPayReinsList = new ArrayList();

    // 再保公司字段
    private String reinsCode = "";     // 再保公司代码
    private String reinsName = "";     // 再保公司名称
    private double xyRePremium = 0.0;  // 协议分出保费
    private double csyeRePremium = 0.0;// 超赔业务分出保费
    private double othRePremium = 0.0; // 其他临时分保分出保费
    /**
     * This total is stored, not computed, so setting the three parts above leaves it unchanged.
     * For example, parts 100, 20 and 5 read as 125 here only if the producer passes 125 to
     * setSumRePremium.
     */
    private double sumRePremium = 0.0; // 合计

    private double thSumPay = 0.0;     //摊回已决赔款
    private double shuiJin = 0.0;      //税金
    private double yongJin = 0.0;      //佣金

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

    public double getPremium() {
        return premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getSumPay() {
        return sumPay;
    }

    public void setSumPay(double sumPay) {
        this.sumPay = sumPay;
    }

    public double getOutStanding() {
        return outStanding;
    }

    public void setOutStanding(double outStanding) {
        this.outStanding = outStanding;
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

    /**
     * Returns the live collection, not a copy, so adding to the result changes this DTO.
     */
    public Collection getPemiumAndClaimPayReinsList() {
        return PemiumAndClaimPayReinsList;
    }

    /**
     * Replaces the reference without copying; after a null argument the getter returns null. No
     * this. prefix is needed because the field name and the parameter differ in the case of their
     * first letter.
     */
    public void setPemiumAndClaimPayReinsList(
            Collection pemiumAndClaimPayReinsList) {
        PemiumAndClaimPayReinsList = pemiumAndClaimPayReinsList;
    }
}
