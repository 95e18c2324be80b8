/*
 * Carries one treaty account line: the treaty's premium, loss and commission figures, together
 * with one reinsurer's names, share and section A, B and C rates and presence flags. It repeats
 * all 21 account fields of FzTreatyAccDtoBase instead of extending that class, so the two must be
 * filled field by field and kept in step when either gains a field. The setters for treaty number,
 * account type, period, underwriting year and currency pass the value through
 * StringUtils.rightTrim, while every other setter stores its argument unchanged.
 */
package com.sylarix.reins.clean.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FloatCommitionPrintDto  implements Serializable
{
   
	/**
	 * Fixed at 1 so that serialized instances stay readable after recompiling, as long as any
	 * field changes remain compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts as an empty string, so getTreatyNo returns "" rather than null when nothing has been
	 * set.
	 */
	private String treatyNo = "";
	
	/**
	 * Zero until set, so an unnumbered line cannot be told apart from serial number 0.
	 */
	private int serialNo = 0;
	
	private String accType = "";
	
	private String accperiod = "";
	
	private String uwYear = "";
	
	private String currency = "";
	
	private double rePremium = 0.0;
	
	private double paidLoss = 0.0;
	
	private double osLoss = 0.0;
	
	private double paidRate = 0.0;
	
	private double floatCommRate = 0.0;
	
	/**
	 * Kept apart from Commission, finalCommission and preFloatCommission; no setter here derives
	 * one from another, so each must be assigned explicitly.
	 */
	private double floatCommission = 0.0;
	
	/**最终佣金*/
	private double finalCommission = 0.0;
	
	/**临分浮动佣金*/
	private double preFloatCommission = 0.0;
	
	private double tax = 0.0;
	
	private double otherFee = 0.0;
	
	private double balance = 0.0;
	
	/**
	 * Capitalised field behind getCommission and setCommission, holding a value separate from
	 * floatCommission.
	 */
	private double Commission = 0.0;
	
	/**
	 * A plain holder; nothing in this class relates it to paidRate or caps paidRate by it.
	 */
	private double maxPaidRate = 0.0;
	
	/**
	 * Stored as given and not computed from paidLoss and osLoss by this class.
	 */
	private double sumLoss = 0.0;
	
	/**浮动佣金操作标记位*/
	private String flag = "";
	
	/**
	 * The reinsurer fields from here down are set with no rightTrim call, unlike the treaty key
	 * fields above.
	 */
	private String longName = "";
	
	private String reinsCode = "";
	
	private String shortName = "";
	
	private String reinsType = "";
	
	/**
	 * No range check is made; the value is kept exactly as passed, whether the caller means a
	 * fraction or a percentage.
	 */
	private double shareRate = 0.0;
	
	/**
	 * Each section rate is independent of its haveSection flag, so setting a rate leaves the flag
	 * false unless setHaveSectionA is also called.
	 */
	private double sectionARate = 0.0;
	
	private double sectionBRate = 0.0;
	
	private double sectionCRate = 0.0;
	
	/**
	 * Defaults to false, so a section counts as absent until a caller marks it present.
	 */
	private boolean haveSectionA = false;
	
	private boolean haveSectionB = false;
	
	private boolean haveSectionC = false;
	
	public FloatCommitionPrintDto()
    {
        super();
    }
	
	/**
     * 
     * @param iTreatyNo
     */
    public void setTreatyNo(String iTreatyNo)
    {
        // Stores the rightTrim result rather than the raw argument, so getTreatyNo may return
        // something different from what was passed in.
        this.treatyNo = StringUtils.rightTrim(iTreatyNo);
    }

    /**
     * 
     * @return String
     */
    public String getTreatyNo()
    {
        return treatyNo;
    }
    
    /**
     * 
     * @param iSerialNo
     */
    public void setSerialNo(int iSerialNo)
    {
        this.serialNo = iSerialNo;
    }

    /**
     * 
     * @return int
     */
    public int getSerialNo()
    {
        return serialNo;
    }
    
    /**
     * 
     * @param iAccType
     */
    public void setAccType(String iAccType)
    {
        // Trimmed the same way as treatyNo, so account types compare on the stored, trimmed form.
        this.accType = StringUtils.rightTrim(iAccType);
    }

    /**
     * 
     * @return String
     */
    public String getAccType()
    {
        return accType;
    }
    
    /**
     * 
     * @param iAccperiod
     */
    public void setAccperiod(String iAccperiod)
    {
        // Trimmed like the other key fields; the period string is otherwise not parsed or
        // validated.
        this.accperiod = StringUtils.rightTrim(iAccperiod);
    }

    /**
     * 
     * @return String
     */
    public String getAccperiod()
    {
        return accperiod;
    }
    
    /**
     * 
     * @param iUwYear
     */
    public void setUwYear(String iUwYear)
    {
        this.uwYear = StringUtils.rightTrim(iUwYear);
    }

    /**
     * 
     * @return String
     */
    public String getUwYear()
    {
        return uwYear;
    }
    
    /**
     * 
     * @param iCurrency
     */
    public void setCurrency(String iCurrency)
    {
        this.currency = StringUtils.rightTrim(iCurrency);
    }

    /**
     * 
     * @return String
     */
    public String getCurrency()
    {
        return currency;
    }
    
    /**
     * 
     * @param iRePremium
     */
    public void setRePremium(double iRePremium)
    {
        // Stored verbatim with no rounding or conversion, so it must be read together with
        // currency.
        this.rePremium = iRePremium;
    }

    /**
     * 
     * @return double
     */
    public double getRePremium()
    {
        return rePremium;
    }
    
    /**
     * 
     * @param iPaidLoss
     */
    public void setPaidLoss(double iPaidLoss)
    {
        this.paidLoss = iPaidLoss;
    }

    /**
     * 
     * @return double
     */
    public double getPaidLoss()
    {
        return paidLoss;
    }
    
    /**
     * 
     * @param iOsLoss
     */
    public void setOsLoss(double iOsLoss)
    {
        this.osLoss = iOsLoss;
    }

    /**
     * 
     * @return double
     */
    public double getOsLoss()
    {
        return osLoss;
    }
    
    /**
     * 
     * @param iPaidRate
     */
    public void setPaidRate(double iPaidRate)
    {
        this.paidRate = iPaidRate;
    }

    /**
     * 
     * @return double
     */
    public double getPaidRate()
    {
        return paidRate;
    }
    
    /**
     * 
     * @param iFloatCommRate
     */
    public void setFloatCommRate(double iFloatCommRate)
    {
        this.floatCommRate = iFloatCommRate;
    }

    /**
     * 
     * @return double
     */
    public double getFloatCommRate()
    {
        return floatCommRate;
    }
    
    /**
     * 
     * @param iFloatCommission
     */
    public void setFloatCommission(double iFloatCommission)
    {
        this.floatCommission = iFloatCommission;
    }

    /**
     * 
     * @return double
     */
    public double getFloatCommission()
    {
        return floatCommission;
    }
    
    /**
     * 
     * @param iFinalCommission
     */
    public void setFinalCommission(double iFinalCommission)
    {
        this.finalCommission = iFinalCommission;
    }

    /**
     * 
     * @return double
     */
    public double getFinalCommission()
    {
        return finalCommission;
    }
    
    /**
     * 
     * @param iPreFloatCommission
     */
    public void setPreFloatCommission(double iPreFloatCommission)
    {
        this.preFloatCommission = iPreFloatCommission;
    }

    /**
     * 
     * @return double
     */
    public double getPreFloatCommission()
    {
        return preFloatCommission;
    }
    
    /**
     * 
     * @param iTax
     */
    public void setTax(double iTax)
    {
        this.tax = iTax;
    }

    /**
     * 
     * @return double
     */
    public double getTax()
    {
        return tax;
    }
    
    /**
     * 
     * @param iOtherFee
     */
    public void setOtherFee(double iOtherFee)
    {
        this.otherFee = iOtherFee;
    }

    /**
     * 
     * @return double
     */
    public double getOtherFee()
    {
        return otherFee;
    }
    
    /**
     * 
     * @param iBalance
     */
    public void setBalance(double iBalance)
    {
        // Stored as given and not computed from premium, commission, tax or otherFee by this
        // class.
        this.balance = iBalance;
    }

    /**
     * 
     * @return double
     */
    public double getBalance()
    {
        return balance;
    }
    

	/**
	 * @return commission
	 */
	public double getCommission()
	{
		return Commission;
	}
	
	/**
	 * @param commission 要设置的 commission
	 */
	public void setCommission(double commission)
	{
		// Assigns the capitalised field; because the parameter name is lowercase, no this
		// qualifier is needed.
		Commission = commission;
	}
	
	/**
	 * @return maxPaidRate
	 */
	public double getMaxPaidRate()
	{
		return maxPaidRate;
	}
	
	/**
	 * @param maxPaidRate 要设置的 maxPaidRate
	 */
	public void setMaxPaidRate(double maxPaidRate)
	{
		this.maxPaidRate = maxPaidRate;
	}
	
	/**
	 * @return sumLoss
	 */
	public double getSumLoss()
	{
		return sumLoss;
	}
	
	/**
	 * @param sumLoss 要设置的 sumLoss
	 */
	public void setSumLoss(double sumLoss)
	{
		this.sumLoss = sumLoss;
	}
	
	/**
	 * @return flag
	 */
	public String getFlag()
	{
		return flag;
	}

	/**
	 * @param flag 要设置的 flag
	 */
	public void setFlag(String flag)
	{
		// Stored without trimming, unlike the key string setters above.
		this.flag = flag;
	}

	/**
	 * @return longName
	 */
	public String getLongName()
	{
		return longName;
	}

	/**
	 * @param longName 要设置的 longName
	 */
	public void setLongName(String longName)
	{
		// Name strings are kept exactly as passed, with no rightTrim call, unlike the treaty
		// number.
		this.longName = longName;
	}

	/**
	 * @return reinsCode
	 */
	public String getReinsCode()
	{
		return reinsCode;
	}

	/**
	 * @param reinsCode 要设置的 reinsCode
	 */
	public void setReinsCode(String reinsCode)
	{
		this.reinsCode = reinsCode;
	}

	/**
	 * @return shortName
	 */
	public String getShortName()
	{
		return shortName;
	}

	/**
	 * @param shortName 要设置的 shortName
	 */
	public void setShortName(String shortName)
	{
		this.shortName = shortName;
	}

	/**
	 * @return reinsType
	 */
	public String getReinsType()
	{
		return reinsType;
	}

	/**
	 * @param reinsType 要设置的 reinsType
	 */
	public void setReinsType(String reinsType)
	{
		this.reinsType = reinsType;
	}

	/**
	 * @return shareRate
	 */
	public double getShareRate()
	{
		return shareRate;
	}

	/**
	 * @param shareRate 要设置的 shareRate
	 */
	public void setShareRate(double shareRate)
	{
		this.shareRate = shareRate;
	}

	/**
	 * @return haveSectionA
	 */
	public boolean isHaveSectionA()
	{
		return haveSectionA;
	}

	/**
	 * @param haveSectionA 要设置的 haveSectionA
	 */
	public void setHaveSectionA(boolean haveSectionA)
	{
		// Changes only the flag; sectionARate keeps whatever value it already had.
		this.haveSectionA = haveSectionA;
	}

	/**
	 * @return haveSectionB
	 */
	public boolean isHaveSectionB()
	{
		return haveSectionB;
	}

	/**
	 * @param haveSectionB 要设置的 haveSectionB
	 */
	public void setHaveSectionB(boolean haveSectionB)
	{
		this.haveSectionB = haveSectionB;
	}

	/**
	 * @return haveSectionC
	 */
	public boolean isHaveSectionC()
	{
		return haveSectionC;
	}

	/**
	 * @param haveSectionC 要设置的 haveSectionC
	 */
	public void setHaveSectionC(boolean haveSectionC)
	{
		this.haveSectionC = haveSectionC;
	}

	/**
	 * @return sectionARate
	 */
	public double getSectionARate()
	{
		return sectionARate;
	}

	/**
	 * @param sectionARate 要设置的 sectionARate
	 */
	public void setSectionARate(double sectionARate)
	{
		this.sectionARate = sectionARate;
	}

	/**
	 * @return sectionBRate
	 */
	public double getSectionBRate()
	{
		return sectionBRate;
	}

	/**
	 * @param sectionBRate 要设置的 sectionBRate
	 */
	public void setSectionBRate(double sectionBRate)
	{
		this.sectionBRate = sectionBRate;
	}

	/**
	 * @return sectionCRate
	 */
	public double getSectionCRate()
	{
		return sectionCRate;
	}

	/**
	 * @param sectionCRate 要设置的 sectionCRate
	 */
	public void setSectionCRate(double sectionCRate)
	{
		// The last of the three section rates; like A and B, it has no link to its haveSection
		// flag.
		this.sectionCRate = sectionCRate;
	}
}
