/*
 * Holds one clean-result line for a treaty section and account period: key strings, an item
 * number, name and value, a second item triple with the suffix 1, and creator and creation-date
 * details. Key strings default to empty and are passed through StringUtils.rightTrim when set. The
 * suffixed item number and name are stored untrimmed, so the two item triples can differ in
 * formatting for the same input.
 */
package com.sylarix.reins.clean.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FzTreatyCleanDtoBase  implements Serializable
{
   
	private static final long serialVersionUID = 1L;
	
	private String treatyNo = "";
	
	/**
	 * Zero until set, so it cannot be told apart from a real serial number 0.
	 */
	private int serialNo = 0;
	
	private String sectionNo = "";
	
	private String accPeriod = "";
	
	private String yearMonth = "";
	
	private String currency = "";
	
	/**
	 * First item triple; itemNo, itemName and itemValue are set independently, and nothing keeps
	 * them consistent.
	 */
	private String itemNo = "";
	
	private String itemName = "";
	
	private double itemValue = 0.0;
	
	private String createrCode = "";
	
	/**
	 * A new DateTime is created for every instance at construction, so the field is never null
	 * unless setCreateDate is given null.
	 */
	private DateTime createDate = new DateTime();
	
	private String flag = "";
	
	/**
	 * Second item triple; its setters skip rightTrim, unlike those for itemNo and itemName.
	 */
	private String itemNo1 = "";
	
	private String itemName1 = "";
	
	private double itemValue1 = 0.0;
	
	public FzTreatyCleanDtoBase()
    {
        super();
    }
	
	/**
     * 
     * @param iTreatyNo
     */
    public void setTreatyNo(String iTreatyNo)
    {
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
     * @param iSectionNo
     */
    public void setSectionNo(String iSectionNo)
    {
        // Trimmed like the other key strings.
        this.sectionNo = StringUtils.rightTrim(iSectionNo);
    }

    /**
     * 
     * @return String
     */
    public String getSectionNo()
    {
        return sectionNo;
    }
    
    /**
     * 
     * @param iAccPeriod
     */
    public void setAccPeriod(String iAccPeriod)
    {
        // Trimmed, and held separately from yearMonth, which has its own setter and is not derived
        // from this value.
        this.accPeriod = StringUtils.rightTrim(iAccPeriod);
    }

    /**
     * 
     * @return String
     */
    public String getAccPeriod()
    {
        return accPeriod;
    }
    
    /**
     * 
     * @param iYearMonth
     */
    public void setYearMonth(String iYearMonth)
    {
        this.yearMonth = StringUtils.rightTrim(iYearMonth);
    }

    /**
     * 
     * @return String
     */
    public String getYearMonth()
    {
        return yearMonth;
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
     * @param iItemNo
     */
    public void setItemNo(String iItemNo)
    {
        this.itemNo = StringUtils.rightTrim(iItemNo);
    }

    /**
     * 
     * @return String
     */
    public String getItemNo()
    {
        return itemNo;
    }
    
    /**
     * 
     * @param iItemName
     */
    public void setItemName(String iItemName)
    {
        this.itemName = StringUtils.rightTrim(iItemName);
    }

    /**
     * 
     * @return String
     */
    public String getItemName()
    {
        return itemName;
    }
    
    /**
     * 
     * @param iItemValue
     */
    public void setItemValue(double iItemValue)
    {
        // Stored exactly with no rounding; read it together with currency.
        this.itemValue = iItemValue;
    }

    /**
     * 
     * @return double
     */
    public double getItemValue()
    {
        return itemValue;
    }
    
    /**
     * 
     * @param iCreaterCode
     */
    public void setCreaterCode(String iCreaterCode)
    {
        this.createrCode = StringUtils.rightTrim(iCreaterCode);
    }

    /**
     * 
     * @return String
     */
    public String getCreaterCode()
    {
        return createrCode;
    }
    
    /**
     * 
     * @param iCreateDate
     */
    public void setCreateDate(DateTime iCreateDate)
    {
        // Keeps the caller's reference rather than a copy; passing null replaces the default
        // instance.
        this.createDate = iCreateDate;
    }

    /**
     * 
     * @return DateTime
     */
    public DateTime getCreateDate()
    {
        return createDate;
    }
    
    /**
     * 
     * @param iFlag
     */
    public void setFlag(String iFlag)
    {
        // Unlike the flag in the account DTOs, this one is trimmed when set.
        this.flag = StringUtils.rightTrim(iFlag);
    }

    /**
     * 
     * @return String
     */
    public String getFlag()
    {
        return flag;
    }

	/**
	 * @return itemNo1
	 */
	public String getItemNo1()
	{
		return itemNo1;
	}

	/**
	 * @param itemNo 要设置的 itemNo1
	 */
	public void setItemNo1(String itemNo)
	{
		// The parameter is named itemNo but the value goes into itemNo1; the first item number is
		// not touched.
		this.itemNo1 = itemNo;
	}

	/**
	 * @return itemName1
	 */
	public String getItemName1()
	{
		return itemName1;
	}

	/**
	 * @param itemName1 要设置的 itemName1
	 */
	public void setItemName1(String itemName1)
	{
		// Stored as passed, with no rightTrim call.
		this.itemName1 = itemName1;
	}

	/**
	 * @return itemValue1
	 */
	public double getItemValue1()
	{
		return itemValue1;
	}

	/**
	 * @param itemValue1 要设置的 itemValue1
	 */
	public void setItemValue1(double itemValue1)
	{
		this.itemValue1 = itemValue1;
	}

}
