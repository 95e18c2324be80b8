/*
 * Holds one serializable row of thirty-one fields: identifying codes and numbers, reinsurer codes
 * and names, a currency and pay value, two dates, account flags, and four tax fields at the end.
 * The class only stores and returns values. Every String setter except setTaxFlag passes its input
 * through StringUtils.rightTrim, while the int, double and DateTime setters store the value
 * unchanged. Fields start at empty strings, zeros and fresh DateTime instances, so a newly built
 * object returns no null from any getter.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FsoReplanDtoBase implements Serializable{
	/**
	 * Derived from String.hashCode of the fully qualified class name, so the value stays fixed
	 * across builds while the class keeps its name and package. Renaming or moving the class
	 * changes it, and streams written before that cannot then be read back.
	 */
	private static final long serialVersionUID = FsoReplanDtoBase.class.getName().hashCode();
	private String repolicyNo = "";
	private String reendorNo = "";
	private String repayNo = "";
	private String classCode = "";
	private String riskCode = "";
	private String comCode = "";
	private String payType = "";
	private String uwYear = "";
	/**
	 * serialNo, payTimes and reinsNo are int and default to 0, which a reader cannot tell apart
	 * from an explicitly set 0.
	 */
	private int serialNo = 0;
	private int payTimes = 0;
	private String reinsMode = "";
	private String treatyNo = "";
	private String sectionNo = "";
	private String reinsType = "";
	private int reinsNo = 0;
	private String reinsCode = "";
	private String reinsName = "";
	/**
	 * The accessors for fReinsCode are getFReinsCode and setFReinsCode. Under JavaBeans naming the
	 * property read from them is FReinsCode, since two leading capitals keep their case, so
	 * reflective mapping by property name must use that spelling; the same holds for fReinsName.
	 */
	private String fReinsCode = "";
	private String fReinsName = "";
	private String currency = "";
	private double payValue = 0;
	private DateTime payDate = new DateTime();
	private DateTime accPayDate = new DateTime();
	private String belongType = "";
	private String accFlag = "";
	private String accNo = "";
	private String flag = "";
	/**
	 * noTaxPremium, vatTaxRate and taxFee are stored independently, and no method here computes
	 * one from the others, so a caller changing one must keep the rest consistent.
	 */
	private double noTaxPremium = 0;//不含税保费
	private String taxFlag = "";//计税标志
	private double vatTaxRate = 0;//增值税率
	private double taxFee = 0;//税额

	public FsoReplanDtoBase(){
}
	public void setRepolicyNo(String repolicyNo){
		this.repolicyNo = StringUtils.rightTrim(repolicyNo);
}
	public String getRepolicyNo(){ 
		return repolicyNo; 
}
	public void setReendorNo(String reendorNo){
		this.reendorNo = StringUtils.rightTrim(reendorNo);
}
	public String getReendorNo(){ 
		return reendorNo; 
}
	public void setRepayNo(String repayNo){
		this.repayNo = StringUtils.rightTrim(repayNo);
}
	public String getRepayNo(){ 
		return repayNo; 
}
	public void setClassCode(String classCode){
		this.classCode = StringUtils.rightTrim(classCode);
}
	public String getClassCode(){ 
		return classCode; 
}
	public void setRiskCode(String riskCode){
		this.riskCode = StringUtils.rightTrim(riskCode);
}
	public String getRiskCode(){ 
		return riskCode; 
}
	public void setComCode(String comCode){
		this.comCode = StringUtils.rightTrim(comCode);
}
	public String getComCode(){ 
		return comCode; 
}
	public void setPayType(String payType){
		this.payType = StringUtils.rightTrim(payType);
}
	public String getPayType(){ 
		return payType; 
}
	public void setUwYear(String uwYear){
		this.uwYear = StringUtils.rightTrim(uwYear);
}
	public String getUwYear(){ 
		return uwYear; 
}
	public void setSerialNo(int serialNo){
		this.serialNo = serialNo;
}
	public int getSerialNo(){ 
		return serialNo; 
}
	public void setPayTimes(int payTimes){
		this.payTimes = payTimes;
}
	public int getPayTimes(){ 
		return payTimes; 
}
	public void setReinsMode(String reinsMode){
		this.reinsMode = StringUtils.rightTrim(reinsMode);
}
	public String getReinsMode(){ 
		return reinsMode; 
}
	public void setTreatyNo(String treatyNo){
		this.treatyNo = StringUtils.rightTrim(treatyNo);
}
	public String getTreatyNo(){ 
		return treatyNo; 
}
	public void setSectionNo(String sectionNo){
		this.sectionNo = StringUtils.rightTrim(sectionNo);
}
	public String getSectionNo(){ 
		return sectionNo; 
}
	public void setReinsType(String reinsType){
		this.reinsType = StringUtils.rightTrim(reinsType);
}
	public String getReinsType(){ 
		return reinsType; 
}
	public void setReinsNo(int reinsNo){
		this.reinsNo = reinsNo;
}
	public int getReinsNo(){ 
		return reinsNo; 
}
	public void setReinsCode(String reinsCode){
		this.reinsCode = StringUtils.rightTrim(reinsCode);
}
	public String getReinsCode(){ 
		return reinsCode; 
}
	public void setReinsName(String reinsName){
		this.reinsName = StringUtils.rightTrim(reinsName);
}
	public String getReinsName(){ 
		return reinsName; 
}
	public void setFReinsCode(String fReinsCode){
		this.fReinsCode = StringUtils.rightTrim(fReinsCode);
}
	public String getFReinsCode(){ 
		return fReinsCode; 
}
	public void setFReinsName(String fReinsName){
		this.fReinsName = StringUtils.rightTrim(fReinsName);
}
	public String getFReinsName(){ 
		return fReinsName; 
}
	public void setCurrency(String currency){
		this.currency = StringUtils.rightTrim(currency);
}
	public String getCurrency(){ 
		return currency; 
}
	public void setPayValue(double payValue){
		this.payValue = payValue;
}
	public double getPayValue(){ 
		return payValue; 
}
	/**
	 * The payDate and accPayDate setters keep the reference passed in, so passing null replaces
	 * the non-null default and the getter then returns null.
	 */
	public void setPayDate(DateTime payDate){
		this.payDate = payDate;
}
	public DateTime getPayDate(){ 
		return payDate; 
}
	public void setAccPayDate(DateTime accPayDate){
		this.accPayDate = accPayDate;
}
	public DateTime getAccPayDate(){ 
		return accPayDate; 
}
	public void setBelongType(String belongType){
		this.belongType = StringUtils.rightTrim(belongType);
}
	public String getBelongType(){ 
		return belongType; 
}
	public void setAccFlag(String accFlag){
		this.accFlag = StringUtils.rightTrim(accFlag);
}
	public String getAccFlag(){ 
		return accFlag; 
}
	public void setAccNo(String accNo){
		this.accNo = StringUtils.rightTrim(accNo);
}
	public String getAccNo(){ 
		return accNo; 
}
	public void setFlag(String flag){
		this.flag = StringUtils.rightTrim(flag);
}
	public String getFlag(){ 
		return flag; 
}
	/**
	 * Unlike the setters above, the four tax setters apply no trimming, so setTaxFlag keeps any
	 * trailing characters its caller passes.
	 */
	public double getNoTaxPremium() {
		return noTaxPremium;
	}
	public void setNoTaxPremium(double noTaxPremium) {
		this.noTaxPremium = noTaxPremium;
	}
	public String getTaxFlag() {
		return taxFlag;
	}
	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
	}
	public double getVatTaxRate() {
		return vatTaxRate;
	}
	/**
	 * vatTaxRate is stored as given and nothing here checks its scale, so 0.06 and 6 would both be
	 * accepted; callers must agree on one form.
	 */
	public void setVatTaxRate(double vatTaxRate) {
		this.vatTaxRate = vatTaxRate;
	}
	public double getTaxFee() {
		return taxFee;
	}
	public void setTaxFee(double taxFee) {
		this.taxFee = taxFee;
	}
	
	

}
