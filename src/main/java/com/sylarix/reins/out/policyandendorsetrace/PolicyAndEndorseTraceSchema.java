/*
 * Holds one trace row tying an enquiry to a policy and an endorsement, with the amount, premium,
 * danger unit number and reinsurance share for that row; string fields start as null and numbers
 * as zero.
 */
package com.sylarix.reins.out.policyandendorsetrace;

import java.io.Serializable;

/**
 * 询价单的保单及批单溯源：保单号，批单号，保额，保费，危险单位号，分保比例
 */
public class PolicyAndEndorseTraceSchema implements Serializable {

    private String policyNo; // 保单号
    private String endorseNo; // 批单号
    private double amount; // 保额
    private double premium; // 保费
    private int dangerNo; // 危险单位号
    /**
     * A plain double with no range check; whether it holds a fraction or a percentage is not
     * decided in this class, so callers must agree on it.
     */
    private double facShare; // 分保比例

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getEndorseNo() {
        return endorseNo;
    }

    public void setEndorseNo(String endorseNo) {
        this.endorseNo = endorseNo;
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

    public int getDangerNo() {
        return dangerNo;
    }

    public void setDangerNo(int dangerNo) {
        this.dangerNo = dangerNo;
    }

    public double getFacShare() {
        return facShare;
    }

    public void setFacShare(double facShare) {
        this.facShare = facShare;
    }
}
