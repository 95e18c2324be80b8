/*
 * Holds one charge line of a claim, keyed by claim, pay, compensation and policy numbers plus a
 * double serial number. It carries a charge code and name, a currency and two double amounts.
 * String setters pass values through StringUtils.rightTrim, while doubles are stored unchanged. No
 * serialVersionUID is declared, so serialization relies on the JVM-computed default, which shifts
 * when members change.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FloChargeDtoBase implements Serializable {

    private String claimNo = "";
    private String payNo = "";
    private String compensateNo = "";
    private String policyNo = "";
    private String riskCode = "";
    /**
     * Declared double, so whole sequence numbers are exact only up to 2^53. Callers comparing or
     * printing it receive a double such as 1.0, not 1.
     */
    private double serialNo = 0d;
    private String chargeCode = "";
    private String chargeName = "";
    private String currency = "";
    /**
     * chargeAmount and sumRealPay are independent. Neither is derived from the other, and neither
     * is summed across lines here.
     */
    private double chargeAmount = 0d;
    private double sumRealPay = 0d;
    private String flag = "";

    public FloChargeDtoBase() {
    }

    public void setClaimNo(String value) {
        this.claimNo = StringUtils.rightTrim(value);
    }

    public String getClaimNo() {
        return this.claimNo;
    }

    public void setPayNo(String value) {
        this.payNo = StringUtils.rightTrim(value);
    }

    public String getPayNo() {
        return this.payNo;
    }

    public void setCompensateNo(String value) {
        this.compensateNo = StringUtils.rightTrim(value);
    }

    public String getCompensateNo() {
        return this.compensateNo;
    }

    public void setPolicyNo(String value) {
        this.policyNo = StringUtils.rightTrim(value);
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    public void setRiskCode(String value) {
        this.riskCode = StringUtils.rightTrim(value);
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setSerialNo(double value) {
        this.serialNo = value;
    }

    public double getSerialNo() {
        return this.serialNo;
    }

    public void setChargeCode(String value) {
        this.chargeCode = StringUtils.rightTrim(value);
    }

    public String getChargeCode() {
        return this.chargeCode;
    }

    public void setChargeName(String value) {
        this.chargeName = StringUtils.rightTrim(value);
    }

    public String getChargeName() {
        return this.chargeName;
    }

    public void setCurrency(String value) {
        this.currency = StringUtils.rightTrim(value);
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setChargeAmount(double value) {
        this.chargeAmount = value;
    }

    public double getChargeAmount() {
        return this.chargeAmount;
    }

    /**
     * No range check: negative values and NaN are stored as given.
     */
    public void setSumRealPay(double value) {
        this.sumRealPay = value;
    }

    public double getSumRealPay() {
        return this.sumRealPay;
    }

    /**
     * Stored after rightTrim. No allowed values are checked here.
     */
    public void setFlag(String value) {
        this.flag = StringUtils.rightTrim(value);
    }

    public String getFlag() {
        return this.flag;
    }
}
