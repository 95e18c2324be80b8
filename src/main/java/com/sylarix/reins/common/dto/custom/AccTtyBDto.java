/*
 * Holds one accounting line seen from the counterparty side. It carries date, period, account
 * type, company, treaty and section identifiers, plus a set of amounts. Each amount appears in a
 * plain form and a U-prefixed foreign-currency form, with an exchange rate beside them. The class
 * only stores and returns values through paired getters and setters. It performs no calculation,
 * validation or conversion between the two amount groups.
 */
package com.sylarix.reins.common.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

/**
 * Each String field starts as an empty string, each amount as 0 and AccDate as a new DateTime. A
 * getter on a fresh instance therefore never returns null; only a setter given null can make one
 * do so.
 */
public class AccTtyBDto implements Serializable{

    public AccTtyBDto() {
    }

    //对方记账日期
    private DateTime AccDate = new DateTime();

    //业务记账期
    private String AccPeriod = "";

    //记账类别
    private String AccType = "";

    //对方公司机构
    private String ComCode = "";

    //对方公司机构名称
    private String ComName = "";

    //对方会计年度
    private String UWYear = "";

    //对方记账主题号
    private String AccNo = "";

    //对方记账币别
    private String Currency = "";

    //保费应收
    private double Balance = 0;

    //已收保费
    private double Premium = 0;

    //佣金
    private double Comm = 0;

    //税金
    private double Tax = 0;

    //赔款
    private double Loss = 0;

    //现金
    private double CashCall = 0;

    //其他
    private double Other = 0;

    //对方未决赔款
    private double OS = 0;

    //保费应收外币
    private double UBalance = 0;

    //已收保费外币
    private double UPremium = 0;

    //佣金外币
    private double UComm = 0;

    //税金外币
    private double UTax = 0;

    //赔款外币
    private double ULoss = 0;

    //现金外币
    private double UCashCall = 0;

    //其他外币
    private double UOther = 0;

    //对方未决外币
    private double UOS = 0;

    //汇率
    private double ExchRate1 = 0;

    //对方业务险别
    private String RiskCode = "";

    //对方业务合同
    private String TreatyNo = "";

    //对方业务合同
    private String TreatyName = "";

    //对方业务层号
    private String SectionNo = "";

    //对方业务层名称
    private String SectionCDesc = "";

    //累计自留
    private double Retained = 0;

    //利息
    private double Interest = 0;

    //险类代码
    private String RiskName = "";

    //业务对方代码
    private String PayAccNo = "";

    //业务对方名称
    private String PayName = "";

    //险别
    private String ClassCode = "";

    public void setRiskName(String RiskName){
            this.RiskName = RiskName;
    }

    public String getRiskName(){
            return RiskName;
    }

    public void setPayAccNo(String PayAccNo){
            this.PayAccNo = PayAccNo;
    }

    public String getPayAccNo(){
            return PayAccNo;
    }

    public void setPayName(String PayName){
            this.PayName = PayName;
    }

    public String getPayName(){
            return PayName;
    }


    public String getClassCode() {
        return ClassCode;
    }

    /**
     * The parameter differs from the field only in case, so plain assignment reaches the field
     * without this.
     */
    public void setClassCode(String classCode) {
        ClassCode = classCode;
    }

    /**
     * Keeps the caller's DateTime reference itself rather than a copy.
     */
    public void setAccDate(DateTime AccDate){
            this.AccDate = AccDate;
    }

    public DateTime getAccDate(){
            return AccDate;
    }

    public void setAccPeriod(String AccPeriod){
            this.AccPeriod = AccPeriod;
    }

    public String getAccPeriod(){
            return AccPeriod;
    }

    public void setAccType(String AccType){
            this.AccType = AccType;
    }

    public String getAccType(){
            return AccType;
    }

    public void setComCode(String ComCode){
            this.ComCode = ComCode;
    }

    public String getComCode(){
            return ComCode;
    }

    public void setComName(String ComName){
            this.ComName = ComName;
    }

    public String getComName(){
            return ComName;
    }

    /**
     * The accessor name uses UwYear while the field is UWYear. JavaBeans introspection derives the
     * property name uwYear from these methods, so tools binding by property name must use that
     * spelling.
     */
    public void setUwYear(String UWYear){
            this.UWYear = UWYear;
    }

    public String getUwYear(){
            return UWYear;
    }

    public void setAccNo(String AccNo){
            this.AccNo = AccNo;
    }

    public String getAccNo(){
            return AccNo;
    }

    public void setCurrency(String Currency){
            this.Currency = Currency;
    }

    public String getCurrency(){
            return Currency;
    }

    /**
     * Amounts are plain doubles stored exactly as passed, with no rounding or sign check. A value
     * such as 0.1 is held as its nearest binary fraction, so sums of many amounts can drift in the
     * last digits.
     */
    public void setBalance(double Balance){
            this.Balance = Balance;
    }

    public double getBalance(){
            return Balance;
    }

    public void setPremium(double Premium){
            this.Premium = Premium;
    }

    public double getPremium(){
            return Premium;
    }

    public void setComm(double Comm){
            this.Comm = Comm;
    }

    public double getComm(){
            return Comm;
    }

    public void setTax(double Tax){
            this.Tax = Tax;
    }

    public double getTax(){
            return Tax;
    }

    public void setLoss(double Loss){
            this.Loss = Loss;
    }

    public double getLoss(){
            return Loss;
    }

    public void setCashCall(double CashCall){
            this.CashCall = CashCall;
    }

    public double getCashCall(){
            return CashCall;
    }

    public void setOther(double Other){
            this.Other = Other;
    }

    public double getOther(){
            return Other;
    }

    public void setOS(double OS){
            this.OS = OS;
    }

    public double getOS(){
            return OS;
    }

    /**
     * The U-prefixed amounts are kept independently of their counterparts. Nothing here multiplies
     * or divides by ExchRate1, so keeping the two groups consistent is the caller's job.
     */
    public void setUBalance(double UBalance){
            this.UBalance = UBalance;
    }

    public double getUBalance(){
            return UBalance;
    }

    public void setUPremium(double UPremium){
            this.UPremium = UPremium;
    }

    public double getUPremium(){
            return UPremium;
    }

    public void setUComm(double UComm){
            this.UComm = UComm;
    }

    public double getUComm(){
            return UComm;
    }

    public void setUTax(double UTax){
            this.UTax = UTax;
    }

    public double getUTax(){
            return UTax;
    }

    public void setULoss(double ULoss){
            this.ULoss = ULoss;
    }

    public double getULoss(){
            return ULoss;
    }

    public void setUCashCall(double UCashCall){
            this.UCashCall = UCashCall;
    }

    public double getUCashCall(){
            return UCashCall;
    }

    public void setUOther(double UOther){
            this.UOther = UOther;
    }

    public double getUOther(){
            return UOther;
    }

    public void setUOS(double UOS){
            this.UOS = UOS;
    }

    public double getUOS(){
            return UOS;
    }

    /**
     * Defaults to 0, so an unset rate cannot be told apart from one explicitly set to 0.
     */
    public void setExchRate1(double ExchRate1){
            this.ExchRate1 = ExchRate1;
    }

    public double getExchRate1(){
            return ExchRate1;
    }

    public void setRiskCode(String RiskCode){
            this.RiskCode = RiskCode;
    }

    public String getRiskCode(){
            return RiskCode;
    }

    public void setTreatyNo(String TreatyNo){
            this.TreatyNo = TreatyNo;
    }

    public String getTreatyNo(){
            return TreatyNo;
    }

    /**
     * Stored separately from TreatyNo; setting one never updates the other.
     */
    public void setTreatyName(String TreatyName){
            this.TreatyName = TreatyName;
    }

    public String getTreatyName(){
            return TreatyName;
    }

    public void setSectionNo(String SectionNo){
            this.SectionNo = SectionNo;
    }

    public String getSectionNo(){
            return SectionNo;
    }

    public void setSectionCDesc(String SectionCDesc){
            this.SectionCDesc = SectionCDesc;
    }

    public String getSectionCDesc(){
            return SectionCDesc;
    }

    public void setRetained(double Retained){
            this.Retained = Retained;
    }

    public double getRetained(){
            return Retained;
    }


    public double getInterest() {
        return Interest;
    }

    /**
     * Like setClassCode, the lower-case parameter name lets the assignment reach the field without
     * this.
     */
    public void setInterest(double interest) {
        Interest = interest;
    }
}
