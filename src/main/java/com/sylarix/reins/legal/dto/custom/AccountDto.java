/*
 * Holds one account line as a mutable bean: pay and class codes, currency, premium and paid
 * amounts, reinsurer code, name and share rate, an item code and value, an adjust flag, an
 * arrangement type and a reinsurance class code. Nothing is computed. Every setter stores its
 * argument unchanged and every getter returns it. Each field starts as an empty string, 0.0 or
 * false, so a getter called before its setter returns that default rather than null.
 */
package com.sylarix.reins.legal.dto.custom;

import java.io.Serializable;

public class AccountDto implements Serializable {
    /**
     * Bean tools take property names from the accessors, not from these capitalized field names,
     * so this field is exposed as payCode.
     */
    private String PayCode = "";
    private String ClassCode = "";
    private String Currency = "";
    private double Premium = 0.0;
    private double PayValue = 0.0;
    private double ReinsNo = 0.0;
    private String ReinsCode = "";
    private String ReinsName = "";
    private String PayName = "";
    /**
     * ShareRate is kept as passed. No setter ties it to Premium or PayValue, so any product of
     * them has to be worked out by the caller.
     */
    private double ShareRate = 0.0;

    private String itemcode = "";
    private double itemvalue = 0.0; // 科目值
    private boolean adjust = false; // 是否结转初始化标志 false:否 true:是
    private String accType = ""; // 临分安排类型

    private String reinsClassCode = "";

    // Constructor
    public AccountDto() {
    }

    public void setPayCode(String PayCode) {
        this.PayCode = PayCode;
    }

    public String getPayCode() {
        return this.PayCode;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    public String getCurrency() {
        return this.Currency;
    }

    public void setPremium(double Premium) {
        this.Premium = Premium;
    }

    public double getPremium() {
        return this.Premium;
    }

    public void setPayValue(double PayValue) {
        this.PayValue = PayValue;
    }

    public double getPayValue() {
        return this.PayValue;
    }

    public void setReinsNo(double ReinsNo) {
        this.ReinsNo = ReinsNo;
    }

    public double getReinsNo() {
        return this.ReinsNo;
    }

    public void setReinsCode(String ReinsCode) {
        this.ReinsCode = ReinsCode;
    }

    public String getReinsCode() {
        return this.ReinsCode;
    }

    public void setReinsName(String ReinsName) {
        this.ReinsName = ReinsName;
    }

    public String getReinsName() {
        return this.ReinsName;
    }

    public void setPayName(String PayName) {
        this.PayName = PayName;
    }

    public String getPayName() {
        return this.PayName;
    }

    public void setShareRate(double ShareRate) {
        this.ShareRate = ShareRate;
    }

    public double getShareRate() {
        return this.ShareRate;
    }
    
	/**
	 * The accessors say itemCode and itemValue while the fields are all lower case, so the bean
	 * properties are itemCode and itemValue.
	 */
	public void setItemCode(String itemcode){
		this.itemcode = itemcode;
	}
	public String getItemCode(){
		return itemcode;
	}
	public void setItemValue(double itemvalue){
		this.itemvalue = itemvalue;
	}      
		
	public double getItemValue(){
		return itemvalue;
	}

    public void setAdjust(boolean adjust) {
        this.adjust = adjust;
    }

    /**
     * The JavaBeans rules accept a get prefix for a boolean, so this getter still forms the bean
     * property adjust.
     */
    public boolean getAdjust() {
        return adjust;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public String getAccType() {
        return accType;
    }

    public void setClassCode(String ClassCode) {
        this.ClassCode = ClassCode;
    }

    public String getClassCode() {
        return this.ClassCode;
    }

    public void setReinsClassCode(String reinsClassCode) {
        this.reinsClassCode = reinsClassCode;
    }

    public String getReinsClassCode() {
        return this.reinsClassCode;
    }

}
