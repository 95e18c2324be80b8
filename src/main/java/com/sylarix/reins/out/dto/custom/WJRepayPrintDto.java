/*
 * Groups the values shown for a claim: identifying numbers, names, codes, two dates and a claim
 * sum. They are filled through setters and read back through getters, with no checks or
 * conversions. An unfilled instance yields empty strings and 0, but null for both dates, so a
 * reader must null-check the dates.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

/**
 * 未决赔款打印的一行。
 */
public class WJRepayPrintDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The empty-string defaults hold only until a setter runs, because every setter stores its
     * argument as given, null included.
     */
    private String policyNo = "";
    private String registNo = "";
    private String claimNo = "";
    private String insuredName = "";
    private String riskCode = "";
    private String comName = "";
    private String damageReason = "";
    private DateTime damageDate = null;
    private DateTime claimDate = null;
    /**
     * Stays 0 until setSumClaim is called, and that cannot be told apart from a claim sum that
     * really is 0.
     */
    private double sumClaim = 0;

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    public void setRegistNo(String registNo) {
        this.registNo = registNo;
    }

    public String getRegistNo() {
        return this.registNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getClaimNo() {
        return this.claimNo;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuredName() {
        return this.insuredName;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComName() {
        return this.comName;
    }

    public void setDamageReason(String damageReason) {
        this.damageReason = damageReason;
    }

    public String getDamageReason() {
        return this.damageReason;
    }

    public void setDamageDate(DateTime damageDate) {
        this.damageDate = damageDate;
    }

    public DateTime getDamageDate() {
        return this.damageDate;
    }

    public void setClaimDate(DateTime claimDate) {
        this.claimDate = claimDate;
    }

    public DateTime getClaimDate() {
        return this.claimDate;
    }

    public void setSumClaim(double sumClaim) {
        this.sumClaim = sumClaim;
    }

    public double getSumClaim() {
        return this.sumClaim;
    }
}
