/*
 * Holds centerCode, accBookType, accBookCode, yearMonth, voucherNo, maxFlag and flag in a
 * serializable bean. The String setters store rightTrim's result, and the double setter stores its
 * argument unchanged.
 */
package com.sylarix.reins.account.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class structure, and changing the
 * class can make earlier serialized instances fail to load.
 */
public class AccVoucherNoDtoBase implements Serializable{
	/**
	 * CenterCode
	 */
	private String centerCode = "";
	
	/**
	 * AccBookType
	 */
	private String accBookType = "";
	
	/**
	 * AccBookCode
	 */
	private String accBookCode = "";
	
	/**
	 * YearMonth
	 */
	private String yearMonth = "";
	
	/**
	 * VoucherNo
	 */
	private double voucherNo = 0.0;
	
	/**
	 * MaxFlag
	 */
	private String maxFlag = "";
	
	/**
	 * Flag
	 */
	private String flag = "";
	


    public void setCenterCode(String centerCode) {
    	this.centerCode = StringUtils.rightTrim(centerCode);
    }
    
    public String getCenterCode() {
    	return centerCode;
    }
    
    public void setAccBookType(String accBookType) {
    	this.accBookType = StringUtils.rightTrim(accBookType);
    }
    
    public String getAccBookType() {
    	return accBookType;
    }
    
    public void setAccBookCode(String accBookCode) {
    	this.accBookCode = StringUtils.rightTrim(accBookCode);
    }
    
    public String getAccBookCode() {
    	return accBookCode;
    }
    
    public void setYearMonth(String yearMonth) {
    	this.yearMonth = StringUtils.rightTrim(yearMonth);
    }
    
    public String getYearMonth() {
    	return yearMonth;
    }
    
    /**
     * Because voucherNo is a double, not every whole number above 9007199254740992 can be held
     * exactly; for example, 9007199254740993 is stored as 9007199254740992.
     */
    public void setVoucherNo(double voucherNo) {
    	this.voucherNo = voucherNo;
    }
    
    public double getVoucherNo() {
    	return voucherNo;
    }
    
    public void setMaxFlag(String maxFlag) {
    	this.maxFlag = StringUtils.rightTrim(maxFlag);
    }
    
    public String getMaxFlag() {
    	return maxFlag;
    }
    
    public void setFlag(String flag) {
    	this.flag = StringUtils.rightTrim(flag);
    }
    
    public String getFlag() {
    	return flag;
    }
}
