/*
 * Holds one accounting line for a business code: period, account type, code and name, account
 * number, risk and section identifiers, a share rate and several amounts. It is a serializable
 * value holder with matching getters and setters and no logic. Every value comes out exactly as it
 * was set.
 */
package com.sylarix.reins.common.dto.custom;

import java.io.Serializable;

/**
 * String fields start empty and amounts at 0, so getters on a new instance return "" or 0.0 rather
 * than null.
 */
public class AccTtyRDto implements Serializable{

    public AccTtyRDto() {
    }

    //记账期
    private String AccPeriod = "";

    //记账类别
    private String AccType = "";

    //业务编码
    private String ReinsCode = "";

    //业务名称
    private String ReinsName = "";

    //记账号
    private String AccNo = "";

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

    //未决赔款
    private double OS = 0;

    //分人比例
    private double ShareRate = 0;

    //险别
    private String RiskCode = "";

    //档次
    private String SectionNo = "";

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

    public void setReinsCode(String ReinsCode){
            this.ReinsCode = ReinsCode;
    }

    public String getReinsCode(){
            return ReinsCode;
    }

    public void setReinsName(String ReinsName){
            this.ReinsName = ReinsName;
    }

    public String getReinsName(){
            return ReinsName;
    }

    public void setAccNo(String AccNo){
            this.AccNo = AccNo;
    }

    public String getAccNo(){
            return AccNo;
    }

    /**
     * Balance and Premium are independent fields; nothing here keeps one equal to, or derived
     * from, the other.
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
     * The rate is stored unchecked, with no range or scale enforced. Whether half a share is
     * written as 0.5 or 50 is decided by the code that fills it, not by this class.
     */
    public void setShareRate(double ShareRate){
            this.ShareRate = ShareRate;
    }

    public double getShareRate(){
            return ShareRate;
    }

    public void setRiskCode(String RiskCode){
            this.RiskCode = RiskCode;
    }

    public String getRiskCode(){
            return RiskCode;
    }

    public void setSectionNo(String SectionNo){
            this.SectionNo = SectionNo;
    }

    public String getSectionNo(){
            return SectionNo;
    }
}
