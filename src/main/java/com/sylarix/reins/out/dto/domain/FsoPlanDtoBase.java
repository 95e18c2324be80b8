/*
 * Holds one plan record as a serializable bean: notice, policy and endorsement numbers, two
 * numeric sequence fields, a plan date, a currency, a plan fee and a flag. Every field starts
 * non-null: strings are empty, numbers are zero and the date is a fresh DateTime. Every String
 * setter passes its value through StringUtils.rightTrim before storing it, while the numeric and
 * date setters store the value unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FsoPlanDtoBase implements Serializable{
	private String noticeNo = "";
	private String policyNo = "";
	private String endorNo = "";
	/**
	 * serialNo and payNo are held as double, not int, so a caller that needs a whole count must
	 * convert the value itself.
	 */
	private double serialNo = 0;
	private double payNo = 0;
	private DateTime planDate = new DateTime();
	private String currency = "";
	private double planFee = 0;
	private String flag = "";

	public FsoPlanDtoBase(){
}
	public void setNoticeNo(String noticeNo){
		this.noticeNo = StringUtils.rightTrim(noticeNo);
}
	public String getNoticeNo(){ 
		return noticeNo; 
}
	public void setPolicyNo(String policyNo){
		this.policyNo = StringUtils.rightTrim(policyNo);
}
	public String getPolicyNo(){ 
		return policyNo; 
}
	public void setEndorNo(String endorNo){
		this.endorNo = StringUtils.rightTrim(endorNo);
}
	public String getEndorNo(){ 
		return endorNo; 
}
	public void setSerialNo(double serialNo){
		this.serialNo = serialNo;
}
	public double getSerialNo(){ 
		return serialNo; 
}
	public void setPayNo(double payNo){
		this.payNo = payNo;
}
	public double getPayNo(){ 
		return payNo; 
}
	public void setPlanDate(DateTime planDate){
		this.planDate = planDate;
}
	public DateTime getPlanDate(){ 
		return planDate; 
}
	public void setCurrency(String currency){
		this.currency = StringUtils.rightTrim(currency);
}
	public String getCurrency(){ 
		return currency; 
}
	public void setPlanFee(double planFee){
		this.planFee = planFee;
}
	public double getPlanFee(){ 
		return planFee; 
}
	public void setFlag(String flag){
		this.flag = StringUtils.rightTrim(flag);
}
	public String getFlag(){ 
		return flag; 
}
}
