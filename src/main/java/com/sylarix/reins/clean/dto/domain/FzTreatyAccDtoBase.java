/*
 * Holds one treaty account row: identifying keys (treaty number, serial, account type, period,
 * underwriting year and currency) and the money figures and rates for it, including several
 * distinct commission amounts. Key string fields start as empty strings and are passed through
 * StringUtils.rightTrim on every set, while numbers start at 0.0 and are stored exactly as given.
 * No method derives one figure from another, so the caller must set up any relationship between
 * premium, losses, commission and balance before reading them back.
 */
package com.sylarix.reins.clean.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FzTreatyAccDtoBase  implements Serializable
{
   
	/**
	 * Applies to this class only; FzTreatyAccDto declares its own value for its part of the
	 * serialized state.
	 */
	private static final long serialVersionUID = 1L;
	
	private String treatyNo = "";
	
	/**
	 * Zero until set, so the int default cannot be told apart from a real serial number 0.
	 */
	private int serialNo = 0;
	
	private String accType = "";
	
	private String accperiod = "";
	
	private String uwYear = "";
	
	private String currency = "";
	
	private double rePremium = 0.0;
	
	private double paidLoss = 0.0;
	
	private double osLoss = 0.0;
	
	/**
	 * Kept as given with no range check, so whether it is a fraction or a percentage is up to the
	 * caller.
	 */
	private double paidRate = 0.0;
	
	private double floatCommRate = 0.0;
	
	/**
	 * One of four separate commission amounts here, along with finalCommission, preFloatCommission
	 * and Commission; none is computed from the others.
	 */
	private double floatCommission = 0.0;
	
	//描述: 最终佣金
	private double finalCommission = 0.0;
	
	//描述: 临分浮动佣金
	private double preFloatCommission = 0.0;
	
	private double tax = 0.0;
	
	private double otherFee = 0.0;
	
	private double balance = 0.0;
	
	/**
	 * Capital-C field behind getCommission and setCommission, distinct from floatCommission.
	 */
	private double Commission = 0.0;
	
	/**
	 * Stored independently; this class never compares paidRate with it or caps paidRate by it.
	 */
	private double maxPaidRate = 0.0;
	
	private double sumLoss = 0.0;
	
	/**
	 * Unlike the flag in FzTreatyCleanDtoBase, this flag is stored without trimming.
	 */
	private String flag = "";
	
	public FzTreatyAccDtoBase()
    {
        super();
    }
	
	/**
     * 
     * @param iTreatyNo
     */
    public void setTreatyNo(String iTreatyNo)
    {
        // Stores the rightTrim result, so later comparisons on treatyNo use the trimmed form
        // rather than the raw argument.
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
        // Trimmed in the same way as treatyNo.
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
        // Trimmed like the other key strings; the amounts in this row carry no currency of their
        // own, so read them together with this value.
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
        // Stored verbatim with no rounding, so any binary fractions left by the caller's
        // arithmetic are kept.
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
    
    /** 最终佣金*/
    public void setFinalCommission(double iFinalCommission)
    {
        this.finalCommission = iFinalCommission;
    }

    /** 最终佣金*/
    public double getFinalCommission()
    {
        return finalCommission;
    }
    
    /** 临分浮动佣金*/
    public void setPreFloatCommission(double iPreFloatCommission)
    {
        this.preFloatCommission = iPreFloatCommission;
    }

    /** 临分浮动佣金*/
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
        // Set directly by the caller and not recomputed when premium, commission, tax or otherFee
        // change.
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
		// Assigns the capital-C field; because the parameter name is lowercase, no this qualifier
		// is required.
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
		// Stored as passed, so a null argument is kept and getFlag then returns null.
		this.flag = flag;
	}

}
