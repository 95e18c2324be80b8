/*
 * Holds one charge line as a serializable bean: repay and policy numbers, a serial number, risk
 * and charge codes and names, a currency, the charge amount and a paid total. String setters store
 * the StringUtils.rightTrim result and numeric setters store values unchanged. No field is derived
 * from another.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FliChargeDtoBase implements Serializable
{


    private String repayNo = "";

    private String repolicyNo = "";

    /**
     * The serial number is a double, so 3 comes back as 3.0. Callers that need an integer key must
     * convert it, and values above 2^53 lose whole-number precision.
     */
    private double serialNo = 0.0;

    private String yourPayNo = "";

    private String riskCode = "";

    private String chargeCode = "";

    private String chargeName = "";

    private String currency = "";

    /**
     * chargeAmount and sumRealPay are independent: setting one leaves the other at its last value.
     * A charge of 500 with nothing recorded as paid therefore reads 500.0 and 0.0.
     */
    private double chargeAmount = 0.0;

    private double sumRealPay = 0.0;

    private String flag = "";

    /**
     * Stores the rightTrim result, so equality checks against getRepayNo should use trimmed keys.
     */
    public void setRepayNo(String repayNo)
    {
        this.repayNo = StringUtils.rightTrim(repayNo);
    }

    public String getRepayNo()
    {
        return this.repayNo;
    }

    public void setRepolicyNo(String repolicyNo)
    {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    public String getRepolicyNo()
    {
        return this.repolicyNo;
    }

    public void setSerialNo(double serialNo)
    {
        this.serialNo = serialNo;
    }

    public double getSerialNo()
    {
        return this.serialNo;
    }

    public void setYourPayNo(String yourPayNo)
    {
        this.yourPayNo = StringUtils.rightTrim(yourPayNo);
    }

    public String getYourPayNo()
    {
        return this.yourPayNo;
    }

    public void setRiskCode(String riskCode)
    {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode()
    {
        return this.riskCode;
    }

    public void setChargeCode(String chargeCode)
    {
        this.chargeCode = StringUtils.rightTrim(chargeCode);
    }

    public String getChargeCode()
    {
        return this.chargeCode;
    }

    public void setChargeName(String chargeName)
    {
        this.chargeName = StringUtils.rightTrim(chargeName);
    }

    public String getChargeName()
    {
        return this.chargeName;
    }

    public void setCurrency(String currency)
    {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency()
    {
        return this.currency;
    }

    public void setChargeAmount(double chargeAmount)
    {
        this.chargeAmount = chargeAmount;
    }

    public double getChargeAmount()
    {
        return this.chargeAmount;
    }

    public void setSumRealPay(double sumRealPay)
    {
        this.sumRealPay = sumRealPay;
    }

    public double getSumRealPay()
    {
        return this.sumRealPay;
    }

    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag()
    {
        return this.flag;
    }
}
