/*
 * Holds one company's figures for a class and currency: code, name, type, premium, loss and their
 * rates. Each value is stored as set, with an empty-string or zero default.
 */
package com.sylarix.reins.legal.dto.custom;

import java.io.Serializable;

public class LegalComInfoDto implements Serializable {
	
	private String comcode = "";
	private String comName = "";
	private String comtype = "";
	private String currency = "";
	private String classcode="";
	private double premium = 0.0;
	/**
	 * The rate fields are independent of premium and loss. Setting premium to 500 leaves
	 * premiumrate at 0.0 until setPremiumRate is called.
	 */
	private double premiumrate = 0.0;
	private double loss = 0.0;
	private double lossrate = 0.0;

	//Constructor
	public LegalComInfoDto(){
	}
	
	public void setCurrency(String currency){
		this.currency = currency;
	}
	public String getCurrency(){
		return currency;
	}
	
	/**
	 * The accessors spell the property comCode while the field is comcode. Bean tools follow the
	 * accessor name here, as they do for comType, premiumRate, lossRate and classCode.
	 */
	public void setComCode(String comcode){
		this.comcode = comcode;
	}
	public String getComCode(){
		return comcode;
	}
	
	public void setComName(String comName){
		this.comName = comName;
	}
	public String getComName(){
		return comName;
	}
	
	public void setComType(String comtype){
		this.comtype = comtype;
	}
	public String getComType(){
		return comtype;
	}
	
	public void setPremium(double premium){
		this.premium = premium;
	}
	public double getPremium(){
		return premium;
	}
	
	public void setPremiumRate(double premiumrate){
		this.premiumrate = premiumrate;
	}
	public double getPremiumRate(){
		return premiumrate;
	}
	
	public void setLoss(double loss){
		this.loss = loss;
	}
	public double getLoss(){
		return loss;
	}
	
	public void setLossRate(double lossrate){
		this.lossrate = lossrate;
	}
	public double getLossRate(){
		return lossrate;
	}
	
	public void setClassCode(String classcode){
		this.classcode = classcode;
	}
	public String getClassCode(){
		return classcode;
	}
	
}//end class
