/*
 * Holds amount and premium, their Ex-suffixed counterparts, an exchange rate, two currency codes,
 * a risk code and a flag as a serializable bean. String setters store the StringUtils.rightTrim
 * result and numeric setters store values unchanged. No field is computed from another, so every
 * figure must be set explicitly.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FciRetotDtoBase implements Serializable
{

    private String repolicyNo = "";

    private String yourPolicyNo = "";

    /**
     * Under JavaBeans introspection, getSCurrency and setSCurrency define a property named
     * SCurrency, not sCurrency, because names whose first two letters are uppercase are not
     * decapitalised. Reflection-based copying or binding must use that spelling, and the same
     * applies to tCurrency.
     */
    private String sCurrency = "";

    private double amount = 0.0;

    private double premium = 0.0;

    /**
     * Nothing here multiplies by exchRate. With amount 100 and exchRate 7.0, amountEx stays 0.0
     * until setAmountEx stores a value, so callers must compute and set the converted figures
     * themselves.
     */
    private double exchRate = 0.0;

    private String tCurrency = "";

    private double amountEx = 0.0;

    private double premiumEx = 0.0;

    private String flag = "";

    private String riskCode = "";

    public void setRepolicyNo(String repolicyNo)
    {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    public String getRepolicyNo()
    {
        return this.repolicyNo;
    }

    public void setYourPolicyNo(String yourPolicyNo)
    {
        this.yourPolicyNo = StringUtils.rightTrim(yourPolicyNo);
    }

    public String getYourPolicyNo()
    {
        return this.yourPolicyNo;
    }

    public void setSCurrency(String sCurrency)
    {
        this.sCurrency = StringUtils.rightTrim(sCurrency);
    }

    public String getSCurrency()
    {
        return this.sCurrency;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public double getAmount()
    {
        return this.amount;
    }

    public void setPremium(double premium)
    {
        this.premium = premium;
    }

    public double getPremium()
    {
        return this.premium;
    }

    public void setExchRate(double exchRate)
    {
        this.exchRate = exchRate;
    }

    public double getExchRate()
    {
        return this.exchRate;
    }

    public void setTCurrency(String tCurrency)
    {
        this.tCurrency = StringUtils.rightTrim(tCurrency);
    }

    public String getTCurrency()
    {
        return this.tCurrency;
    }

    public void setAmountEx(double amountEx)
    {
        this.amountEx = amountEx;
    }

    public double getAmountEx()
    {
        return this.amountEx;
    }

    public void setPremiumEx(double premiumEx)
    {
        this.premiumEx = premiumEx;
    }

    public double getPremiumEx()
    {
        return this.premiumEx;
    }

    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag()
    {
        return this.flag;
    }

    public void setRiskCode(String riskCode)
    {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode()
    {
        return this.riskCode;
    }
}
