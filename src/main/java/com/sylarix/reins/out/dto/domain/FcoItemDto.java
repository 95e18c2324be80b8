/*
 * Extends FcoItemDtoBase with per-item figures: change amounts, amounts and premiums in another
 * currency, original amounts and premiums, an exchange rate and a rate kept as text, a calculation
 * flag, a split number and a kind name. Every setter stores its argument unchanged, with no
 * trimming, and every getter returns it. Any conversion between the Ex values and other amounts by
 * the exchange rate happens in the caller, and none of the totals is recomputed here.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/********************************************************
* FormName：ֵʵDTO
********************************************************/
public class FcoItemDto extends FcoItemDtoBase implements Serializable
{
    //Description:֪ͨʻ
    private double amountChg = 0.0;
    //Description:֪ܷͨ
    private double premiumChg = 0.0;
    //Description:ֺ
    private String rateStr = "";
    //Description:
    private String exchRate = "";
    //Description:ԭֱձ
    private String sCurrency = "";
    //Description:ػ־
    private String belongType = "";
    //Description:ԭ
    private double amountEx = 0.0;
    //Description:ԭܷ
    private double premiumEx = 0.0;
    //Description:ϼƷ
    private double sumAccumulateEx = 0.0;
    //Description:ԭڱʱ䱣ʻ
    private double orignalAmount = 0.0;
    //Description:ԭڱʱ䱣ܷ
    private double orignalPremium = 0.0;
    /**
     * Defaults to false; its getter uses the get prefix, which JavaBeans tools also accept for a
     * boolean property.
     */
    private boolean calculateFlagb=false;
    //Description:־
    private String splitNo = "";
    private String kindName = "";
    
    public void setCalculateFlagb(boolean calculateFlagb)
    {
        this.calculateFlagb = calculateFlagb;
    }

    public boolean getCalculateFlagb()
    {
        return this.calculateFlagb;
    }
    /**
     * A stored total that is not recomputed when amountEx or premiumEx change.
     */
    public void setSumAccumulateEx(double sumAccumulateEx)
    {
        this.sumAccumulateEx = sumAccumulateEx;
    }

    public double getSumAccumulateEx()
    {
        return this.sumAccumulateEx;
    }
    public void setPremiumEx(double premiumEx)
    {
        this.premiumEx = premiumEx;
    }

    public double getPremiumEx()
    {
        return this.premiumEx;
    }
    public void setAmountEx(double amountEx)
    {
        this.amountEx = amountEx;
    }

    public double getAmountEx()
    {
        return this.amountEx;
    }
    public void setSCurrency(String sCurrency)
    {
        this.sCurrency = sCurrency;
    }

    public String getSCurrency()
    {
        return this.sCurrency;
    }
    /**
     * Held as text, so arithmetic with amountEx or premiumEx needs parsing first; the setter
     * accepts any string without a check.
     */
    public void setExchRate(String exchRate)
    {
        this.exchRate = exchRate;
    }

    public String getExchRate()
    {
        return this.exchRate;
    }
    public void setBelongType(String belongType)
    {
        this.belongType = belongType;
    }

    public String getBelongType()
    {
        return this.belongType;
    }
    public void setAmountChg(double amountChg)
    {
        this.amountChg = amountChg;
    }

    public double getAmountChg()
    {
        return this.amountChg;
    }
    public void setPremiumChg(double premiumChg)
    {
        this.premiumChg = premiumChg;
    }

    public double getPremiumChg()
    {
        return this.premiumChg;
    }
    /**
     * The original amount and premium are kept apart from amountChg and premiumChg; nothing here
     * subtracts one from the other, so each change value is set by the caller.
     */
    public void setOrignalAmount(double orignalAmount)
    {
        this.orignalAmount = orignalAmount;
    }

    public double getOrignalAmount()
    {
        return this.orignalAmount;
    }
    public void setOrignalPremium(double orignalPremium)
    {
        this.orignalPremium = orignalPremium;
    }

    public double getOrignalPremium()
    {
        return this.orignalPremium;
    }
    public void setRateStr(String rateStr)
    {
        this.rateStr = rateStr;
    }

    public String getRateStr()
    {
        return this.rateStr;
    }

    public void setSplitNo(String splitNo)
    {
        this.splitNo = splitNo;
    }

    public String getSplitNo()
    {
        return this.splitNo;
    }
    /**
     * kindName and splitNo start as "" and are stored untrimmed, unlike the trimmed strings in the
     * other base classes.
     */
    public String getKindName() {
		return kindName;
	}
	public void setKindName(String kindName) {
		this.kindName = kindName;
	}

}
