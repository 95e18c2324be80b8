/*
 * Holds one branch entry for a certificate: class, serial number, period, company, pay code,
 * treaty, currency, premium, payment, outstanding loss, pay date, two flags, an account number and
 * a reinsurance class code. Every String setter runs its argument through StringUtils.rightTrim,
 * while double and date setters store the argument unchanged. No member derives one value from
 * another.
 */
package com.sylarix.reins.legal.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FgoBranchDDtoBase implements Serializable {
    private String certifyNo = "";
    private String classCode = "";
    private double serialNo = 0.0;
    private String accPeriod = "";
    private String comCode = "";
    private String payCode = "";
    private String treatyNo = "";
    private String currency = "";
    private double premium = 0.0;
    private double payValue = 0.0;
    private double oSLoss = 0.0;
    private DateTime payDate = new DateTime();
    private String accFlag = "";
    private String accNo = "";
    private String flag = "";
    private String reinsClassCode = "";
    
    //Constructor
    public FgoBranchDDtoBase(){
    }
    
    public void setCertifyNo(String certifyNo){
        this.certifyNo = StringUtils.rightTrim(certifyNo);
    }
    public String getCertifyNo(){
        return this.certifyNo;
    }
    
    public void setClassCode(String classCode){
        this.classCode = StringUtils.rightTrim(classCode);
    }
    public String getClassCode(){
        return this.classCode;
    }
    
    /**
     * serialNo is a double, so its accessors take and return double, not int, and fractional
     * values pass through unchanged.
     */
    public void setSerialNo(double serialNo){
        this.serialNo = serialNo;
    }
    public double getSerialNo(){
        return this.serialNo;
    }
    
    public void setAccPeriod(String accPeriod){
        this.accPeriod = StringUtils.rightTrim(accPeriod);
    }
    public String getAccPeriod(){
        return this.accPeriod;
    }
    
    public void setComCode(String comCode){
        this.comCode = StringUtils.rightTrim(comCode);
    }
    public String getComCode(){
        return this.comCode;
    }
    
    public void setPayCode(String payCode){
        this.payCode = StringUtils.rightTrim(payCode);
    }
    public String getPayCode(){
        return this.payCode;
    }
    
    public void setTreatyNo(String treatyNo){
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }
    public String getTreatyNo(){
        return this.treatyNo;
    }
    
    public void setCurrency(String currency){
        this.currency = StringUtils.rightTrim(currency);
    }
    public String getCurrency(){
        return this.currency;
    }
    
    /**
     * premium, payValue and oSLoss are independent. Setting payValue to 200 changes neither
     * premium nor oSLoss, which stay at 0.0 until set.
     */
    public void setPremium(double premium){
        this.premium = premium;
    }
    public double getPremium(){
        return this.premium;
    }
    
    public void setPayValue(double payValue){
        this.payValue = payValue;
    }
    public double getPayValue(){
        return this.payValue;
    }
    
    /**
     * The accessor names start with two capitals, so bean tools keep the property name as OSLoss
     * instead of lowering it, even though the field is oSLoss.
     */
    public void setOSLoss(double oSLoss){
        this.oSLoss = oSLoss;
    }
    public double getOSLoss(){
        return this.oSLoss;
    }
    
    /**
     * payDate starts as this instance's own new DateTime. The setter replaces it with the caller's
     * object itself, with no copy or trim.
     */
    public void setPayDate(DateTime payDate){
        this.payDate = payDate;
    }
    public DateTime getPayDate(){
        return this.payDate;
    }
    
    /**
     * accFlag and flag are separate text fields. Each is trimmed on write, and neither is checked
     * against a fixed set of values here.
     */
    public void setAccFlag(String accFlag){
        this.accFlag = StringUtils.rightTrim(accFlag);
    }
    public String getAccFlag(){
        return this.accFlag;
    }
    
    public void setAccNo(String accNo){
        this.accNo = StringUtils.rightTrim(accNo);
    }
    public String getAccNo(){
        return this.accNo;
    }
    
    public void setFlag(String flag){
        this.flag = StringUtils.rightTrim(flag);
    }
    public String getFlag(){
        return this.flag;
    }
    
    public void setReinsClassCode(String reinsClassCode){
        this.reinsClassCode = StringUtils.rightTrim(reinsClassCode);
    }
    public String getReinsClassCode(){
        return this.reinsClassCode;
    }
    
}
