/*
 * Carries two totals, sumAccount and sumPremium, next to single account and premium values. The
 * class only stores them and never adds one into another.
 */
package com.sylarix.reins.legal.dto.custom;

import java.io.Serializable;

public class SumValueDto implements Serializable {
	
	private double sumAccount = 0;		//科目精算存入金额合计
	private double sumPremium = 0;		//科目精算存出金额合计
	private double account = 0;
	/**
	 * No constructor is declared, so the default one leaves all four values at 0.0.
	 */
	private double premium = 0;
	
	public void setSumAccount(double sumAccount){
		this.sumAccount = sumAccount;
	}
	public double getSumAccount(){
		return sumAccount;
	}
	
	public void setSumPremium(double sumPremium){
		this.sumPremium = sumPremium;
	}
	public double getSumPremium(){
		return sumPremium;
	}
	
	public void setAccount(double account){
		this.account = account;
	}
	public double getAccount(){
		return account;
	}
	
	public void setPremium(double premium){
		this.premium = premium;
	}
	public double getPremium(){
		return premium;
	}	
}//end class
