/*
 * Extends the totals record with two String forms of amount and premium, kept beside the inherited
 * numeric values.
 */
package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

public class FciRetotDto extends FciRetotDtoBase implements Serializable
{

    /**
     * Stored without rightTrim, unlike the base class strings. Nothing here derives it from
     * getAmount or keeps the two in step.
     */
    private String amountStr = "";

    private String premiumStr = "";

    public void setAmountStr(String amountStr)
    {
        this.amountStr = amountStr;
    }

    public String getAmountStr()
    {
        return this.amountStr;
    }

    public void setPremiumStr(String premiumStr)
    {
        this.premiumStr = premiumStr;
    }

    public String getPremiumStr()
    {
        return this.premiumStr;
    }
}
