/*
 * Extends FcoAbstractDtoBase with three strings: amount and premium as text, and a treaty name.
 * Nothing here formats them from the inherited numeric amount and premium or refreshes them when
 * those change, so the caller fills both.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/********************************************************
* FormName：ժǼʵDTO
********************************************************/
public class FcoAbstractDto extends FcoAbstractDtoBase implements Serializable
{
    /**
     * Without initialisers these start as null, not "", and their setters store values untrimmed.
     */
    private String amountStr;
    private String premiumStr;
    //Description:ܷʽ
    private String treatyName;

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
    public void setTreatyName(String treatyName)
    {
        this.treatyName = treatyName;
    }

    public String getTreatyName()
    {
        return this.treatyName;
    }
 

}
