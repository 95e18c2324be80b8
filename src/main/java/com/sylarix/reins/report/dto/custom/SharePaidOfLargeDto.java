/*
 * Holds one large-claim row: class, policy number, insured name, loss date and reason, then full
 * and assumed amounts split into paid, outstanding and incurred. Each accessor only stores or
 * returns its field.
 */
package com.sylarix.reins.report.dto.custom;

import java.util.Date;

public class SharePaidOfLargeDto {
	//险别
	private String classCover;
	//保单号
	private String policyno;
	
	/**
	 * insuredName has no initializer and stays null until set, while every double below starts at
	 * 0.
	 */
	private String insuredName;
	//出险日期
	private Date damagedate;
	//索赔原因
	private String damagereason;
	//再保赔款
	private double amount=0;
	//分入赔款
	private double treatyAmount=0;
	//已付款
	private double sumPaid = 0;
	//未决赔款
	private double sumOutstanding = 0;
	//总赔款
	private double sumIncurred = 0;
	//分入已付款
	private double treatyPaid = 0;
	//分入未决赔款
	private double treatyOutstanding = 0;
	//分入总赔款
	private double treatyIncurred = 0;
	//序号
	private int number =0;
	
	
	
	/**
	 * number is set to 0 explicitly, which matches the int default.
	 */
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public String getClassCover() {
		return classCover;
	}
	public void setClassCover(String classCover) {
		this.classCover = classCover;
	}
	public String getPolicyno() {
		return policyno;
	}
	public void setPolicyno(String policyno) {
		this.policyno = policyno;
	}
	
	public String getInsuredName() {
		return insuredName;
	}
	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}
	/**
	 * The loss date is a java.util.Date held by reference, so changing it after setDamagedate also
	 * changes this row.
	 */
	public Date getDamagedate() {
		return damagedate;
	}
	public void setDamagedate(Date damagedate) {
		this.damagedate = damagedate;
	}
	public String getDamagereason() {
		return damagereason;
	}
	public void setDamagereason(String damagereason) {
		this.damagereason = damagereason;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	/**
	 * treatyAmount and amount are independent, and no share ratio links them.
	 */
	public double getTreatyAmount() {
		return treatyAmount;
	}
	public void setTreatyAmount(double treatyAmount) {
		this.treatyAmount = treatyAmount;
	}
	public double getSumPaid() {
		return sumPaid;
	}
	public void setSumPaid(double sumPaid) {
		this.sumPaid = sumPaid;
	}
	public double getSumOutstanding() {
		return sumOutstanding;
	}
	public void setSumOutstanding(double sumOutstanding) {
		this.sumOutstanding = sumOutstanding;
	}
	/**
	 * sumIncurred is not derived. After setSumPaid(100) and setSumOutstanding(50) it still reads
	 * 0.0 until setSumIncurred(150) is called.
	 */
	public double getSumIncurred() {
		return sumIncurred;
	}
	public void setSumIncurred(double sumIncurred) {
		this.sumIncurred = sumIncurred;
	}
	public double getTreatyPaid() {
		return treatyPaid;
	}
	public void setTreatyPaid(double treatyPaid) {
		this.treatyPaid = treatyPaid;
	}
	public double getTreatyOutstanding() {
		return treatyOutstanding;
	}
	public void setTreatyOutstanding(double treatyOutstanding) {
		this.treatyOutstanding = treatyOutstanding;
	}
	/**
	 * treatyIncurred is likewise stored as given, with no check against treatyPaid plus
	 * treatyOutstanding.
	 */
	public double getTreatyIncurred() {
		return treatyIncurred;
	}
	public void setTreatyIncurred(double treatyIncurred) {
		this.treatyIncurred = treatyIncurred;
	}
}
