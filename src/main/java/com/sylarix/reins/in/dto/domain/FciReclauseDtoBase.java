/*
 * Holds one clause row of five strings and a double serialNo, each with a setter and getter.
 * Strings start as empty strings, and each string setter stores the result of
 * StringUtils.rightTrim rather than the raw input. Getters return the stored value unchanged.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FciReclauseDtoBase implements Serializable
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
     *条款序号*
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
     *条款代码*
     */
    private String clauseCode="";
    public void setClauseCode(String clauseCode){
        this.clauseCode = StringUtils.rightTrim(clauseCode);
    }
    public String getClauseCode(){
        return this.clauseCode;
    }
    /**
     *条款名称*
     */
    private String clauseTitle="";
    public void setClauseTitle(String clauseTitle){
        this.clauseTitle = StringUtils.rightTrim(clauseTitle);
    }
    public String getClauseTitle(){
        return this.clauseTitle;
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
