/*
 * Holds one item row of ten string fields and four doubles (serialNo, amount, rate, premium), each
 * with a setter and getter. Strings start empty, and each string setter stores
 * StringUtils.rightTrim of its argument. Doubles start at 0 and are stored unchanged. The object
 * does no arithmetic of its own, so any totals or derived figures must be set by the caller.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FciReitemDtoBase implements Serializable
{
    /**
     *临分报单号码*
     */
    private String repolicyNo="";
    /**
     * As with every string setter in this class, the stored value is what StringUtils.rightTrim
     * returns, so a getter may hand back something other than the raw argument.
     */
    public void setRepolicyNo(String repolicyNo){
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }
    public String getRepolicyNo(){
        return this.repolicyNo;
    }
    /**
     *标的序号*
     */
    private double serialNo=0;
    public void setSerialNo(double serialNo){
        this.serialNo = serialNo;
    }
    public double getSerialNo(){
        return this.serialNo;
    }
    /**
     *原保单号*
     */
    private String yourPolicyNo="";
    public void setYourPolicyNo(String yourPolicyNo){
        this.yourPolicyNo = StringUtils.rightTrim(yourPolicyNo);
    }
    public String getYourPolicyNo(){
        return this.yourPolicyNo;
    }
    /**
     *险种代码*
     */
    private String riskCode="";
    public void setRiskCode(String riskCode){
        this.riskCode = StringUtils.rightTrim(riskCode);
    }
    public String getRiskCode(){
        return this.riskCode;
    }
    /**
     *险别代码*
     */
    private String kindCode="";
    public void setKindCode(String kindCode){
        this.kindCode = StringUtils.rightTrim(kindCode);
    }
    public String getKindCode(){
        return this.kindCode;
    }
    /**
     *标的代码*
     */
    private String itemCode="";
    public void setItemCode(String itemCode){
        this.itemCode = StringUtils.rightTrim(itemCode);
    }
    public String getItemCode(){
        return this.itemCode;
    }
    /**
     *标的名称*
     */
    private String itemName="";
    public void setItemName(String itemName){
        this.itemName = StringUtils.rightTrim(itemName);
    }
    public String getItemName(){
        return this.itemName;
    }
    /**
     *标的地址*
     */
    private String itemAddr="";
    public void setItemAddr(String itemAddr){
        this.itemAddr = StringUtils.rightTrim(itemAddr);
    }
    public String getItemAddr(){
        return this.itemAddr;
    }
    /**
     *货币代码*
     */
    private String currency="";
    public void setCurrency(String currency){
        this.currency = StringUtils.rightTrim(currency);
    }
    public String getCurrency(){
        return this.currency;
    }
    /**
     *保额*
     */
    private double amount=0;
    public void setAmount(double amount){
        this.amount = amount;
    }
    public double getAmount(){
        return this.amount;
    }
    /**
     *费率*
     */
    private double rate=0;
    public void setRate(double rate){
        this.rate = rate;
    }
    public double getRate(){
        return this.rate;
    }
    /**
     *保费*
     */
    private double premium=0;
    public void setPremium(double premium){
        this.premium = premium;
    }
    public double getPremium(){
        return this.premium;
    }
    /**
     *再保费率是否计算标志*
     */
    private String calculateFlag="";
    public void setCalculateFlag(String calculateFlag){
        this.calculateFlag = StringUtils.rightTrim(calculateFlag);
    }
    public String getCalculateFlag(){
        return this.calculateFlag;
    }
    /**
     *标志*
     */
    private String flag="";
    public void setFlag(String flag){
        this.flag = StringUtils.rightTrim(flag);
    }
    public String getFlag(){
        return this.flag;
    }
    
}
