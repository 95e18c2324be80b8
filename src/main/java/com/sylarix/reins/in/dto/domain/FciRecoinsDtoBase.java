/*
 * Holds one row of six strings and two doubles, serialNo and shareRate, each with a setter and
 * getter. String fields start empty and are stored after passing through StringUtils.rightTrim.
 * Double fields start at 0 and are stored exactly as passed. No method reads one field to compute
 * another.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FciRecoinsDtoBase implements Serializable
{
    /**
     *临分报单号码*
     */
    private String repolicyNo="";
    public void setRepolicyNo(String repolicyNo){
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }
    public String getRepolicyNo(){
        return this.repolicyNo;
    }
    /**
     *共保条款序号*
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
     *共保类型代码*
     */
    private String coinsType="";
    public void setCoinsType(String coinsType){
        this.coinsType = StringUtils.rightTrim(coinsType);
    }
    public String getCoinsType(){
        return this.coinsType;
    }
    /**
     *共保人代码*
     */
    private String coinsCode="";
    public void setCoinsCode(String coinsCode){
        this.coinsCode = StringUtils.rightTrim(coinsCode);
    }
    public String getCoinsCode(){
        return this.coinsCode;
    }
    /**
     *共保人名称*
     */
    private String coinsName="";
    public void setCoinsName(String coinsName){
        this.coinsName = StringUtils.rightTrim(coinsName);
    }
    public String getCoinsName(){
        return this.coinsName;
    }
    /**
     *共保比率*
     */
    private double shareRate=0;
    public void setShareRate(double shareRate){
        this.shareRate = shareRate;
    }
    public double getShareRate(){
        return this.shareRate;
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
