/*
 * Holds one row of item-level detail for a numbered danger unit on an endorsement: a serial
 * number, risk class and business codes with their descriptions, an item code, name and integer
 * value, and a flag. It is a plain mutable bean. The no-argument constructor fills every field, so
 * a fresh instance holds empty strings and zeros rather than nulls. Each String setter routes its
 * value through StringUtils.rightTrim, while the int setters store their values as given.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpPdangerRiskDtoBase implements Serializable{

	
	/**
	 * Derived from String.hashCode of the fully qualified class name, which the Java spec fixes,
	 * so it stays stable across builds. It changes if the class is renamed or moved to another
	 * package, and older serialized instances then fail to deserialize.
	 */
	private static final long serialVersionUID = PrpPdangerRiskDtoBase.class.getName().hashCode();

	private String endorseNo;
	private int dangerNo;
	private int serialNo;
	private String riskClass;
	private String riskClassDesc;
	private String business;
	private String businessDesc;
	private String itemCode;
	private String itemName;
	/**
	 * Held as an int, so a fractional item value cannot be stored here and is truncated by any
	 * caller that casts it in.
	 */
	private int itemValue;
	private String flag;
	
	public PrpPdangerRiskDtoBase(){
		super();
		this.endorseNo = "";
		this.dangerNo = 0;
		this.serialNo = 0;
		this.riskClass = "";
		this.riskClassDesc = "";
		this.business = "";
		this.businessDesc = "";
		this.itemCode = "";
		this.itemName = "";
		this.itemValue = 0;
		this.flag = "";
	}
	
	public void setEndorseNo(String endorseNo){
		this.endorseNo = StringUtils.rightTrim(endorseNo);
	}
	public String getEndorseNo(){
		return this.endorseNo;
	}
	public void setDangerNo(int dangerNo){
		this.dangerNo = dangerNo;
	}
	public int getDangerNo(){
		return this.dangerNo;
	}
	public void setSerialNo(int serialNo){
		this.serialNo = serialNo;
	}
	public int getSerialNo(){
		return this.serialNo;
	}
	public void setRiskClass(String riskClass){
		this.riskClass = StringUtils.rightTrim(riskClass);
	}
	public String getRiskClass(){
		return this.riskClass;
	}
	public void setRiskClassDesc(String riskClassDesc){
		this.riskClassDesc = StringUtils.rightTrim(riskClassDesc);
	}
	public String getRiskClassDesc(){
		return this.riskClassDesc;
	}
	public void setBusiness(String business){
		this.business = StringUtils.rightTrim(business);
	}
	public String getBusiness(){
		return this.business;
	}
	public void setBusinessDesc(String businessDesc){
		this.businessDesc = StringUtils.rightTrim(businessDesc);
	}
	public String getBusinessDesc(){
		return this.businessDesc;
	}
	public void setItemCode(String itemCode){
		this.itemCode = StringUtils.rightTrim(itemCode);
	}
	public String getItemCode(){
		return this.itemCode;
	}
	public void setItemName(String itemName){
		this.itemName = StringUtils.rightTrim(itemName);
	}
	public String getItemName(){
		return this.itemName;
	}
	public void setItemValue(int itemValue){
		this.itemValue = itemValue;
	}
	public int getItemValue(){
		return this.itemValue;
	}
	public void setFlag(String flag){
		this.flag = StringUtils.rightTrim(flag);
	}
	public String getFlag(){
		return this.flag;
	}
}
