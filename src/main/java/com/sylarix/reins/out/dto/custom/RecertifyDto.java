/*
 * Serializable bean for one certificate record: policy and certificate numbers, risk and class
 * codes, underwriting year, company, item and insured names, damage date and reason, a danger
 * number and businessType1. The String fields start empty and damageDate starts as a new DateTime,
 * so these getters return non-null values until a setter stores null; DangerNo has no initializer
 * and so starts at zero.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class RecertifyDto implements Serializable{
	private  String repolicyNo="";
	private  String drCertifyNo ="";
	private  String riskCode ="";
	private  String classCode= "";
	private  String uwYear ="";
	private  String comCode = "";
	private  String comName = "";
	private  String itemName= "";
	private  String insuredName= "";
	/**
	 * Each instance gets its own DateTime object; setDamageDate replaces the reference and does
	 * not copy into the existing object.
	 */
	private  DateTime damageDate = new DateTime();
	private  String damageReason= "";
	/**
	 * Capitalised field name; the setter's parameter has exactly the same name, so this. is
	 * required there to reach the field.
	 */
	private  int DangerNo;
	private  String businessType1= "";

	public void setRepolicyNo(String repolicyNo ){
		this.repolicyNo=repolicyNo;
	}
	public String getRepolicyNo(){
		return this.repolicyNo;
	}
	
	public void setDrCertifyNo(String drCertifyNo ){
		this.drCertifyNo=drCertifyNo;
	}
	public String getDrCertifyNo(){
		return this.drCertifyNo;
	}
	
	public void setRiskCode(String riskCode ){
		this.riskCode=riskCode;
	}
	public String getRiskCode(){
		return this.riskCode;
	}
	
	public void setClassCode(String classCode ){
		this.classCode=classCode;
	}
	public String getClassCode(){
		return this.classCode;
	}
	
	public void setUwYear(String uwYear ){
		this.uwYear=uwYear;
	}
	public String getUwYear(){
		return this.uwYear;
	}
	
	public void setComCode(String comCode ){
		this.comCode=comCode;
	}
	public String getComCode(){
		return this.comCode;
	}
	
	public void setComName(String comName ){
		this.comName=comName;
	}
	public String getComName(){
		return this.comName;
	}
	
	public void setItemName(String itemName ){
		this.itemName=itemName;
	}
	public String getItemName(){
		return this.itemName;
	}
	
	public void setInsuredName(String insuredName ){
		this.insuredName=insuredName;
	}
	public String getInsuredName(){
		return this.insuredName;
	}
	
	public void setDamageReason(String damageReason ){
		this.damageReason=damageReason;
	}
	public String getDamageReason(){
		return this.damageReason;
	}
	
	public void setDamageDate(DateTime damageDate ){
		this.damageDate=damageDate;
	}
	public DateTime getDamageDate(){
		return this.damageDate;
	}
	
	public void setDangerNo(int DangerNo ){
		this.DangerNo=DangerNo;
	}
	public int getDangerNo(){
		return this.DangerNo;
	}
	public String getBusinessType1() {
		return businessType1;
	}
	public void setBusinessType1(String businessType1) {
		this.businessType1 = businessType1;
	}
	
}
