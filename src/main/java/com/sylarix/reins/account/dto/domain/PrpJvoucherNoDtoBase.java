/*
 * Holds one row of payment-reference and voucher data as a serializable bean, with a getter and
 * setter for each field. Every String setter passes its argument through StringUtils.rightTrim and
 * stores the result, while the int and DateTime setters store their argument unchanged. Fields
 * start as empty strings, zero, or a DateTime built when the object is created, so nothing needs
 * initialising before the getters are called. No method depends on another, so setters may be
 * called in any order and as often as needed.
 */
package com.sylarix.reins.account.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpJvoucherNoDtoBase implements  Serializable {
	/**
	 * Fixed at 1 so that serialized instances stay readable for as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * String fields default to the empty string, so a getter on an unset field returns "" rather
	 * than null until a setter stores something else.
	 */
	private String payRefNo = "";
	private int serialNo = 0;
	private String payRefNoType = "";
	private String payRefCode = "";
	private String payRefUnit = "";
	/**
	 * Each instance builds its own DateTime here, so two fresh objects never share a default date
	 * instance; the same holds for rePayRefDate and operateDate.
	 */
	private DateTime payRefDate = new DateTime();
	private String currency2 = "";
	private String centerCode = "";
	private String branchCode = "";
	private String accBookType = "";
	private String accBookCode = "";
	private String yearMonth = "";
	private String voucherNo = "";
	private String voucherType = "";
	private String diffVoucherNo = "";
	private String reverseFlag = "";
	private String reVoucherNo = "";
	private DateTime rePayRefDate = new DateTime();
	private String remark = "";
	private DateTime operateDate = new DateTime();

    public void setPayRefNo(String payRefNo)
    {
    	// The stored value is the result of rightTrim, so a later getPayRefNo returns the
    	// processed text, not the exact string the caller passed in; the other String setters
    	// follow the same rule.
    	this.payRefNo = StringUtils.rightTrim(payRefNo);
    }

    public String getPayRefNo()
   {
    	return payRefNo;
    }

    /**
     * No range check is made, so negative numbers and zero are kept as given.
     */
    public void setSerialNo(int serialNo)
    {
    	this.serialNo = serialNo;
    }

    public int getSerialNo()
   {
    	return serialNo;
    }

    public void setPayRefNoType(String payRefNoType)
    {
    	this.payRefNoType = StringUtils.rightTrim(payRefNoType);
    }

    public String getPayRefNoType()
   {
    	return payRefNoType;
    }

    public void setPayRefCode(String payRefCode)
    {
    	this.payRefCode = StringUtils.rightTrim(payRefCode);
    }

    public String getPayRefCode()
   {
    	return payRefCode;
    }

    public void setPayRefUnit(String payRefUnit)
    {
    	this.payRefUnit = StringUtils.rightTrim(payRefUnit);
    }

    public String getPayRefUnit()
   {
    	return payRefUnit;
    }

    /**
     * Unlike the String setters, the date setters store the given reference without trimming or
     * copying; a null argument is stored and then returned by the getter.
     */
    public void setPayRefDate(DateTime payRefDate)
    {
    	this.payRefDate = payRefDate;
    }

    public DateTime getPayRefDate()
   {
    	return payRefDate;
    }

    public void setCurrency2(String currency2)
    {
    	this.currency2 = StringUtils.rightTrim(currency2);
    }

    public String getCurrency2()
   {
    	return currency2;
    }

    public void setCenterCode(String centerCode)
    {
    	this.centerCode = StringUtils.rightTrim(centerCode);
    }

    public String getCenterCode()
   {
    	return centerCode;
    }

    public void setBranchCode(String branchCode)
    {
    	this.branchCode = StringUtils.rightTrim(branchCode);
    }

    public String getBranchCode()
   {
    	return branchCode;
    }

    public void setAccBookType(String accBookType)
    {
    	this.accBookType = StringUtils.rightTrim(accBookType);
    }

    public String getAccBookType()
   {
    	return accBookType;
    }

    public void setAccBookCode(String accBookCode)
    {
    	this.accBookCode = StringUtils.rightTrim(accBookCode);
    }

    public String getAccBookCode()
   {
    	return accBookCode;
    }

    public void setYearMonth(String yearMonth)
    {
    	this.yearMonth = StringUtils.rightTrim(yearMonth);
    }

    public String getYearMonth()
   {
    	return yearMonth;
    }

    public void setVoucherNo(String voucherNo)
    {
    	this.voucherNo = StringUtils.rightTrim(voucherNo);
    }

    public String getVoucherNo()
   {
    	return voucherNo;
    }

    public void setVoucherType(String voucherType)
    {
    	this.voucherType = StringUtils.rightTrim(voucherType);
    }

    public String getVoucherType()
   {
    	return voucherType;
    }

    public void setDiffVoucherNo(String diffVoucherNo)
    {
    	this.diffVoucherNo = StringUtils.rightTrim(diffVoucherNo);
    }

    public String getDiffVoucherNo()
   {
    	return diffVoucherNo;
    }

    public void setReverseFlag(String reverseFlag)
    {
    	this.reverseFlag = StringUtils.rightTrim(reverseFlag);
    }

    public String getReverseFlag()
   {
    	return reverseFlag;
    }

    public void setReVoucherNo(String reVoucherNo)
    {
    	this.reVoucherNo = StringUtils.rightTrim(reVoucherNo);
    }

    public String getReVoucherNo()
   {
    	return reVoucherNo;
    }

    public void setRePayRefDate(DateTime rePayRefDate)
    {
    	this.rePayRefDate = rePayRefDate;
    }

    public DateTime getRePayRefDate()
   {
    	return rePayRefDate;
    }

    public void setRemark(String remark)
    {
    	this.remark = StringUtils.rightTrim(remark);
    }

    public String getRemark()
   {
    	return remark;
    }

    public void setOperateDate(DateTime operateDate)
    {
    	this.operateDate = operateDate;
    }

    public DateTime getOperateDate()
   {
    	return operateDate;
    }    
}
