/*
 * Carries one row of print values: five text fields and three amounts, with no logic between them.
 * Strings start as "" and amounts as 0.0, so an unfilled row yields blanks and zeros instead of
 * nulls.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class SplitRepayFacDto
    implements Serializable
{
    private String reinsName = "";
    private String broker = "";
    private String special = "";
    private String payAccNo = "";
    private String facNo = "";
    private double offeredLine = 0.00;
    private double signedLine = 0.00;
    private double getFacPay = 0.00;

    public SplitRepayFacDto()
    {
    }

    /**
     * The field itself is named getFacPay, so JavaBeans introspection sees this pair as property
     * getFacPay, and name-based access must use getFacPay rather than facPay.
     */
    public void setGetFacPay(double getFacPay)
    {
        this.getFacPay = getFacPay;
    }

    public double getGetFacPay()
    {
        return getFacPay;
    }

    public void setSignedLine(double signedLine)
    {
        this.signedLine = signedLine;
    }

    public double getSignedLine()
    {
        return signedLine;
    }

    public void setOfferedLine(double offeredLine)
    {
        this.offeredLine = offeredLine;
    }

    public double getOfferedLine()
    {
        return offeredLine;
    }

    /**
     * Accepts null, which replaces the "" default, so getFacNo can then return null.
     */
    public void setFacNo(String facNo)
    {
        this.facNo = facNo;
    }

    public String getFacNo()
    {
        return facNo;
    }

    public void setPayAccNo(String payAccNo)
    {
        this.payAccNo = payAccNo;
    }

    public String getPayAccNo()
    {
        return payAccNo;
    }

    public void setSpecial(String special)
    {
        this.special = special;
    }

    public String getSpecial()
    {
        return special;
    }

    public void setBroker(String broker)
    {
        this.broker = broker;
    }

    public String getBroker()
    {
        return broker;
    }

    public void setReinsName(String reinsName)
    {
        this.reinsName = reinsName;
    }

    public String getReinsName()
    {
        return reinsName;
    }
}
