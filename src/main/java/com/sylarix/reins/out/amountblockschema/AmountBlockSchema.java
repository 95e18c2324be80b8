/*
 * Carries one amount band for reporting: the band label, the count of ratio sections, the amount,
 * the premium, a claim count and the settled and outstanding claim amounts. Values come in through
 * the individual setters or all at once through setSchema; nothing is derived or checked.
 */
package com.sylarix.reins.out.amountblockschema;

import java.io.Serializable;

/*******************************************************************************
 * <p>
 * Description:金额分段Schema,存放金额分段的属性(金额分段,此金额分段的比例段数,金额，保费，已决赔款，未决赔款)
 * </p>
 ******************************************************************************/
public class AmountBlockSchema implements Serializable {

    // 金额分段
    private String amountSection;
    // 比例段数
    private int bdsl;
    // 金额
    private double amount;
    // 保费
    private double premium;
    // 赔付
    private int claimsl;
    // 已决赔款
    private double yjpk;
    // 未决赔款
    private double wjpk;
   
    public String getAmountSection() {
        return amountSection;
    }

    public void setAmountSection(String amountSection) {
        this.amountSection = amountSection;
    }

    public int getBdsl() {
        return bdsl;
    }

    public void setBdsl(int bdsl) {
        this.bdsl = bdsl;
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

    public int getClaimsl() {
        return claimsl;
    }

    public void setClaimsl(int claimsl) {
        this.claimsl = claimsl;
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

    /**
     * Copies all seven fields from the given schema, overwriting every current value. A null
     * schema throws NullPointerException on the first getter, before any field changes. The band
     * label becomes the same String reference as the source's.
     */
    public void setSchema(AmountBlockSchema schema) {
        this.amountSection = schema.getAmountSection();
        this.bdsl = schema.getBdsl();
        this.amount = schema.getAmount();
        this.premium = schema.getPremium();
        this.claimsl = schema.getClaimsl();
        this.yjpk = schema.getYjpk();
        this.wjpk = schema.getWjpk();
    }
}
