/*
 * Holds one row of large-risk share figures: insured name, cover dates, class, currency and
 * uwyear, a serial number, and full and share sums of amount and premium. Each accessor only
 * stores or returns its field.
 */
package com.sylarix.reins.report.dto.custom;

import java.util.Date;

public class ShareAmountOfLargeDto {
	
   private String insuredName;
	
	/**
	 * startDate and endDate are mutable java.util.Date objects stored and returned by reference,
	 * so changing a Date after setStartDate also changes this row.
	 */
	private Date startDate;
	
	private Date endDate;
	//险别
	private String classCover;
	//风险保额
	private  double sumAmount=0;
	//分保保费
	private  double sumPremium=0;
	//分入风险保额：赔案金额
	private  double shareSumAmount=0;
	//分入保费：赔案金额 
	private  double shareSumPremium=0;
	//序号
	private int serialno;
	
	/**
	 * currency sits apart from the double sums, which carry no unit of their own.
	 */
	private String currency;
	
	private String uwyear;
	
	private String className;
	
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getUwyear() {
		return uwyear;
	}
	public void setUwyear(String uwyear) {
		this.uwyear = uwyear;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public String getInsuredName() {
		return insuredName;
	}
	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}
	public String getClassCover() {
		return classCover;
	}
	public void setClassCover(String classCover) {
		this.classCover = classCover;
	}
	public double getSumAmount() {
		return sumAmount;
	}
	public void setSumAmount(double sumAmount) {
		this.sumAmount = sumAmount;
	}
	public double getSumPremium() {
		return sumPremium;
	}
	public void setSumPremium(double sumPremium) {
		this.sumPremium = sumPremium;
	}
	/**
	 * Full and share figures are independent. For example, sumAmount 1000 with shareSumAmount 200
	 * is stored as given, and no ratio is kept or checked.
	 */
	public double getShareSumAmount() {
		return shareSumAmount;
	}
	public void setShareSumAmount(double shareSumAmount) {
		this.shareSumAmount = shareSumAmount;
	}
	public double getShareSumPremium() {
		return shareSumPremium;
	}
	public void setShareSumPremium(double shareSumPremium) {
		this.shareSumPremium = shareSumPremium;
	}
	/**
	 * serialno starts at 0 and is never assigned by the class itself.
	 */
	public int getSerialno() {
		return serialno;
	}
	public void setSerialno(int serialno) {
		this.serialno = serialno;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

}
