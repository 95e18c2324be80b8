/*
 * Describes one policy row: reporting, issuing and managing company codes, period, year, class,
 * risk, currency, insured item details, dates, and amount and premium figures. Every String setter
 * sends its argument through StringUtils.rightTrim before storing it, while date and double
 * setters keep the argument unchanged. Getters return the stored field with no further work. No
 * member derives one figure from another.
 */
package com.sylarix.reins.legal.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Base class for FcrPolicyDto, which extends it only with a serial number.
 */
public class FcrPolicyDtoBase implements Serializable {
    private String reportComCode = "";
    private String makeComCode = "";
    private String accPeriod = "";
    private String uwYear = "";
    private String classCode = "";
    private String riskCode = "";
    private String currency = "";
    private String policyNo = "";
    private String insuredName = "";
    /**
     * Each DateTime field gets its own new instance at construction, so two fresh objects share no
     * date object until a setter assigns one.
     */
    private DateTime operateDate = new DateTime();
    private DateTime startDate = new DateTime();
    private DateTime endDate = new DateTime();
    private String itemName = "";
    private String itemAddress = "";
    private String longLatitude = "";
    /**
     * The six doubles are independent. Setting sumPremium to 1000 and reinsPremium to 300 leaves
     * realPremium at 0.0, since nothing here subtracts or sums them.
     */
    private double rate = 0.0;
    private double sumAmount = 0.0;
    private double sumPremium = 0.0;
    private double realPremium = 0.0;
    private double reinsAmount = 0.0;
    private double reinsPremium = 0.0;
    private String remark = "";
    private DateTime inputDate = new DateTime();
    private String comCode = "";
    
    //Constructor
    public FcrPolicyDtoBase(){
    }
    
    /**
     * Trimming happens on write only. The empty-string default never passes through rightTrim, and
     * getters return whatever the last setter stored.
     */
    public void setReportComCode(String reportComCode){
        this.reportComCode = StringUtils.rightTrim(reportComCode);
    }
    public String getReportComCode(){
        return this.reportComCode;
    }
    
    public void setMakeComCode(String makeComCode){
        this.makeComCode = StringUtils.rightTrim(makeComCode);
    }
    public String getMakeComCode(){
        return this.makeComCode;
    }
    
    public void setAccPeriod(String accPeriod){
        this.accPeriod = StringUtils.rightTrim(accPeriod);
    }
    public String getAccPeriod(){
        return this.accPeriod;
    }
    
    public void setUwYear(String uwYear){
        this.uwYear = StringUtils.rightTrim(uwYear);
    }
    public String getUwYear(){
        return this.uwYear;
    }
    
    public void setClassCode(String classCode){
        this.classCode = StringUtils.rightTrim(classCode);
    }
    public String getClassCode(){
        return this.classCode;
    }
    
    public void setRiskCode(String riskCode){
        this.riskCode = StringUtils.rightTrim(riskCode);
    }
    public String getRiskCode(){
        return this.riskCode;
    }
    
    public void setCurrency(String currency){
        this.currency = StringUtils.rightTrim(currency);
    }
    public String getCurrency(){
        return this.currency;
    }
    
    public void setPolicyNo(String policyNo){
        this.policyNo = StringUtils.rightTrim(policyNo);
    }
    public String getPolicyNo(){
        return this.policyNo;
    }
    
    public void setInsuredName(String insuredName){
        this.insuredName = StringUtils.rightTrim(insuredName);
    }
    public String getInsuredName(){
        return this.insuredName;
    }
    
    /**
     * Date setters keep the caller's reference itself with no trim or copy, and getters hand back
     * that same object.
     */
    public void setOperateDate(DateTime operateDate){
        this.operateDate = operateDate;
    }
    public DateTime getOperateDate(){
        return this.operateDate;
    }
    
    public void setStartDate(DateTime startDate){
        this.startDate = startDate;
    }
    public DateTime getStartDate(){
        return this.startDate;
    }
    
    public void setEndDate(DateTime endDate){
        this.endDate = endDate;
    }
    public DateTime getEndDate(){
        return this.endDate;
    }
    
    public void setItemName(String itemName){
        this.itemName = StringUtils.rightTrim(itemName);
    }
    public String getItemName(){
        return this.itemName;
    }
    
    public void setItemAddress(String itemAddress){
        this.itemAddress = StringUtils.rightTrim(itemAddress);
    }
    public String getItemAddress(){
        return this.itemAddress;
    }
    
    /**
     * longLatitude is kept as text and only rightTrim is applied, so no parsing or range check
     * happens here.
     */
    public void setLongLatitude(String longLatitude){
        this.longLatitude = StringUtils.rightTrim(longLatitude);
    }
    public String getLongLatitude(){
        return this.longLatitude;
    }
    
    /**
     * rate is stored as given and is not used to derive any premium from sumAmount within this
     * class.
     */
    public void setRate(double rate){
        this.rate = rate;
    }
    public double getRate(){
        return this.rate;
    }
    
    public void setSumAmount(double sumAmount){
        this.sumAmount = sumAmount;
    }
    public double getSumAmount(){
        return this.sumAmount;
    }
    
    public void setSumPremium(double sumPremium){
        this.sumPremium = sumPremium;
    }
    public double getSumPremium(){
        return this.sumPremium;
    }
    
    public void setRealPremium(double realPremium){
        this.realPremium = realPremium;
    }
    public double getRealPremium(){
        return this.realPremium;
    }
    
    public void setReinsAmount(double reinsAmount){
        this.reinsAmount = reinsAmount;
    }
    public double getReinsAmount(){
        return this.reinsAmount;
    }
    
    public void setReinsPremium(double reinsPremium){
        this.reinsPremium = reinsPremium;
    }
    public double getReinsPremium(){
        return this.reinsPremium;
    }
    
    /**
     * remark passes through rightTrim just like the code fields, and no length limit is checked
     * here.
     */
    public void setRemark(String remark){
        this.remark = StringUtils.rightTrim(remark);
    }
    public String getRemark(){
        return this.remark;
    }
    
    public void setInputDate(DateTime inputDate){
        this.inputDate = inputDate;
    }
    public DateTime getInputDate(){
        return this.inputDate;
    }
    
    /**
     * comCode is separate from reportComCode and makeComCode, so setting one of the three leaves
     * the other two unchanged.
     */
    public void setComCode(String comCode){
        this.comCode = StringUtils.rightTrim(comCode);
    }
    public String getComCode(){
        return this.comCode;
    }
    
} // End class FcrPolicyDtoBase
