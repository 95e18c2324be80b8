/*
 * Holds the grand-total row of the premium and claims report, with one total per risk-level column
 * and per reinsurer column of the row DTOs. Nothing here adds anything up: a caller must
 * accumulate the row values and pass each total to its setter. Until then every total reads 0.0.
 */
package com.sylarix.reins.out.PremiumAndClaimPay;

import java.io.Serializable;

/**
 * <p>Description: 再保公司账单统计<合计>Dto</p>
 */
public class PremiumAndClaimPayTotalDto implements Serializable {
    /**
     * Each total pairs with a row field by meaning only, since the property names differ by the
     * total prefix (totalPremium against premium). Mapping by name therefore does not line them
     * up.
     */
    private double totalPremium = 0.0;//险种合计-计提保费
    private double totalSumPay = 0.0;//险种合计-已决赔款
    private double totalOutStanding = 0.0;//险种合计-未决赔款

    private double totalXyRePremium = 0.0;//再保公司-协议分出保费
    private double totalCsyeRePremium = 0.0;//再保公司-超赔业务分出保费
    private double totalOthRePremium = 0.0;//再保公司-其他临时分保分出保费
    /**
     * This total is set independently of the three ceded totals above. A caller summing rows must
     * also sum this column, or it stays 0.0 even when the parts are not.
     */
    private double totalSumRePremium = 0.0;//再保公司-合计

    private double totalThSumPay = 0.0;//再保公司-摊回已决赔款
    private double totalShuiJin = 0.0;//再保公司-税金
    private double totalYongJin = 0.0;//再保公司-佣金

    public double getTotalPremium() {
        return totalPremium;
    }

    /**
     * The setter overwrites rather than adds. To accumulate, call
     * setTotalPremium(getTotalPremium() + row.getPremium()); for example, rows of 100.0 and 50.5
     * leave 150.5.
     */
    public void setTotalPremium(double totalPremium) {
        this.totalPremium = totalPremium;
    }

    public double getTotalSumPay() {
        return totalSumPay;
    }

    public void setTotalSumPay(double totalSumPay) {
        this.totalSumPay = totalSumPay;
    }

    public double getTotalOutStanding() {
        return totalOutStanding;
    }

    public void setTotalOutStanding(double totalOutStanding) {
        this.totalOutStanding = totalOutStanding;
    }

    public double getTotalXyRePremium() {
        return totalXyRePremium;
    }

    public void setTotalXyRePremium(double totalXyRePremium) {
        this.totalXyRePremium = totalXyRePremium;
    }

    public double getTotalCsyeRePremium() {
        return totalCsyeRePremium;
    }

    public void setTotalCsyeRePremium(double totalCsyeRePremium) {
        this.totalCsyeRePremium = totalCsyeRePremium;
    }

    public double getTotalOthRePremium() {
        return totalOthRePremium;
    }

    public void setTotalOthRePremium(double totalOthRePremium) {
        this.totalOthRePremium = totalOthRePremium;
    }

    public double getTotalSumRePremium() {
        return totalSumRePremium;
    }

    public void setTotalSumRePremium(double totalSumRePremium) {
        this.totalSumRePremium = totalSumRePremium;
    }

    public double getTotalThSumPay() {
        return totalThSumPay;
    }

    public void setTotalThSumPay(double totalThSumPay) {
        this.totalThSumPay = totalThSumPay;
    }

    public double getTotalShuiJin() {
        return totalShuiJin;
    }

    public void setTotalShuiJin(double totalShuiJin) {
        this.totalShuiJin = totalShuiJin;
    }

    public double getTotalYongJin() {
        return totalYongJin;
    }

    public void setTotalYongJin(double totalYongJin) {
        this.totalYongJin = totalYongJin;
    }
}
