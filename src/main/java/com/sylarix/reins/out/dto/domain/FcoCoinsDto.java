/*
 * Extends FcoCoinsDtoBase with an amount, a retained amount, a payer code and name, and a
 * coinsurance type name. Its setters store arguments without the rightTrim the base class applies
 * to its own strings.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/********************************************************
* FormName：УʵDTO
********************************************************/
public class FcoCoinsDto extends FcoCoinsDtoBase implements Serializable
{
    //Description:ӱշ
    private double amount = 0.0;
    //Description:Ук˱
    private double retamount = 0.0;
    //Description:֧б
    private String paycode = "";
    //Description:֧
    private String payname = "";
    /**
     * Not derived from the inherited coinsType; it stays "" until a caller sets it.
     */
    private String coinsTypeName = "";

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public double getAmount()
    {
        return this.amount;
    }
    /**
     * The field is retamount but the accessor pair is RetAmount, so bean tools see a property
     * named retAmount, while mapping by field name looks for retamount.
     */
    public void setRetAmount(double retamount)
    {
        this.retamount = retamount;
    }

    public double getRetAmount()
    {
        return this.retamount;
    }
    public void setPayCode(String paycode)
    {
        this.paycode = paycode;
    }

    public String getPayCode()
    {
        return this.paycode;
    }
    public void setPayName(String payname)
    {
        this.payname = payname;
    }

    public String getPayName()
    {
        return this.payname;
    }
    public void setCoinsTypeName(String coinsTypeName)
    {
        this.coinsTypeName = coinsTypeName;
    }

    public String getCoinsTypeName()
    {
        return this.coinsTypeName;
    }

}
