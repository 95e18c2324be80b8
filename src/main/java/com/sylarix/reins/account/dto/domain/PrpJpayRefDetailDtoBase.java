/*
 * Holds fourteen payment-reference detail properties as a serializable bean, each behind a setter
 * whose parameter is named p and a plain getter. Text fields start at "", numbers at 0 or 0.0, and
 * both DateTime fields at a fresh DateTime built with the instance. No setter touches more than
 * its own field, so call order does not matter.
 */
package com.sylarix.reins.account.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpJpayRefDetailDtoBase implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * PayRefNo
	 */
	private String payRefNo = "";
	
	/**
	 * SerialNo
	 */
	private int serialNo = 0;
	
	/**
	 * PayWay
	 */
	private String payWay = "";
	
	/**
	 * CheckType
	 */
	private String checkType = "";
	
	/**
	 * CheckNo
	 */
	private String checkNo = "";
	
	/**
	 * BankCode
	 */
	private String bankCode = "";
	
	/**
	 * BankName
	 */
	private String bankName = "";
	
	/**
	 * AccountNo
	 */
	private String accountNo = "";
	
	/**
	 * AccountName
	 */
	private String accountName = "";
	
	/**
	 * Currency2
	 */
	private String currency2 = "";
	
	/**
	 * PayRefFee
	 */
	private double payRefFee = 0.0;
	
	/**
	 * PayRefDate
	 */
	private DateTime payRefDate = new DateTime();
	
	/**
	 * Flag
	 */
	private String flag = "";
	
	/**
	 * PayRefDatetime
	 */
	private DateTime payRefDatetime = new DateTime();

    /**
     * PayRefNo:String
     */
    public void setPayRefNo(String p) {
    	// Stores rightTrim's result rather than p itself, as every String setter in this class
    	// does; the serialNo, payRefFee and DateTime setters store p unchanged.
    	payRefNo = StringUtils.rightTrim(p);
    }
    
    public String getPayRefNo() {
    	return payRefNo;
    }
    
    /**
     * SerialNo:int
     */
    public void setSerialNo(int p) {
    	// Accepts any int; this class does not keep serial numbers unique or in sequence among
    	// rows that share a payRefNo.
    	serialNo = p;
    }
    
    public int getSerialNo() {
    	return serialNo;
    }
    
    /**
     * PayWay:String
     */
    public void setPayWay(String p) {
    	payWay = StringUtils.rightTrim(p);
    }
    
    public String getPayWay() {
    	return payWay;
    }
    
    /**
     * CheckType:String
     */
    public void setCheckType(String p) {
    	checkType = StringUtils.rightTrim(p);
    }
    
    public String getCheckType() {
    	return checkType;
    }
    
    /**
     * CheckNo:String
     */
    public void setCheckNo(String p) {
    	checkNo = StringUtils.rightTrim(p);
    }
    
    public String getCheckNo() {
    	return checkNo;
    }
    
    /**
     * BankCode:String
     */
    public void setBankCode(String p) {
    	bankCode = StringUtils.rightTrim(p);
    }
    
    public String getBankCode() {
    	return bankCode;
    }
    
    /**
     * BankName:String
     */
    public void setBankName(String p) {
    	bankName = StringUtils.rightTrim(p);
    }
    
    public String getBankName() {
    	return bankName;
    }
    
    /**
     * AccountNo:String
     */
    public void setAccountNo(String p) {
    	accountNo = StringUtils.rightTrim(p);
    }
    
    public String getAccountNo() {
    	return accountNo;
    }
    
    /**
     * AccountName:String
     */
    public void setAccountName(String p) {
    	accountName = StringUtils.rightTrim(p);
    }
    
    public String getAccountName() {
    	return accountName;
    }
    
    /**
     * Currency2:String
     */
    public void setCurrency2(String p) {
    	currency2 = StringUtils.rightTrim(p);
    }
    
    public String getCurrency2() {
    	return currency2;
    }
    
    /**
     * PayRefFee:double
     */
    public void setPayRefFee(double p) {
    	// A double with no rounding or sign check, so a fee of -25.0 is stored exactly as given.
    	payRefFee = p;
    }
    
    public double getPayRefFee() {
    	return payRefFee;
    }
    
    /**
     * PayRefDate:DateTime
     */
    public void setPayRefDate(DateTime p) {
    	// Keeps the given reference without copying it; passing null replaces the constructed
    	// DateTime, and getPayRefDate then returns null.
    	payRefDate = p;
    }
    
    public DateTime getPayRefDate() {
    	return payRefDate;
    }
    
    /**
     * Flag:String
     */
    public void setFlag(String p) {
    	flag = StringUtils.rightTrim(p);
    }
    
    public String getFlag() {
    	return flag;
    }
    
    /**
     * PayRefDatetime:DateTime
     */
    public void setPayRefDatetime(DateTime p) {
    	// payRefDatetime is separate from payRefDate, so setting one never changes the other; a
    	// caller that needs both must set both.
    	payRefDatetime = p;
    }
    
    /**
     * Returns the stored reference, so the caller and this DTO share one DateTime object.
     */
    public DateTime getPayRefDatetime() {
    	return payRefDatetime;
    }
}
