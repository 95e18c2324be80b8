/*
 * Serializable holder for one co-insurer row on an endorsement: the endorsement, notice and policy
 * identifiers, a sequence number, the co-insurer's type, code and name, a share rate, a retention
 * rate with its flag, and an endorsement flag. String setters pass their argument through
 * StringUtils.rightTrim before storing it, and numeric setters store the value unchanged. Every
 * field starts as an empty string or 0.00. No serialVersionUID is declared, so the runtime derives
 * one from the class structure.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title       : REINS</p> 
 * <p>Description : 分保预批单共保人DtoBase</p> 
 */
public class FpoCoinsDtoBase  implements  Serializable {

     /** 批单流水号.. */
     private String endorNo="";        
     /** 保单签单顺序号.. */
     private String noticeNo="";   
     /** 保单号码.. */
     private String policyNo="";        
     /** 共保人顺序号.. */
     private double serialNo=0.00;      
     /** 共保人类型.. */
     private String coinsType="";       
     /** 共保人代码.. */
     private String coinsCode="";       
     /** 共保人名称.. */
     private String coinsName="";       
     /** 共保比例*.. */
     private double shareRate=0.00;      
     /** 自留比例.. */
     private double retentionRate=0.00;
     /** 自留比例是否通过交易生成 Y 是 N 否.. */
     private String retentionFlag="";   
     /** 批改标记  Y 批改.. */
     private String flag="";               
    
    public void setEndorNo(String endorNo) {
        this.endorNo = StringUtils.rightTrim(endorNo);
    }
    public String getEndorNo() {
        return this.endorNo;
    }
    public void setNoticeNo(String noticeNo) {
    	this.noticeNo = StringUtils.rightTrim(noticeNo);
    }
    public String getNoticeNo() {
        return this.noticeNo;
    }
    public void setPolicyNo(String policyNo) {
    	this.policyNo = StringUtils.rightTrim(policyNo);
    }
    public String getPolicyNo() {
        return this.policyNo;
    }
    
    /**
     * The sequence number is held as a double, so 2 is returned as 2.0.
     */
    public void setSerialNo(double serialNo) {
        this.serialNo = serialNo;
    }
    public double getSerialNo() {
        return this.serialNo;
    }
    public void setCoinsType(String coinsType) {
        this.coinsType = StringUtils.rightTrim(coinsType);
    }
    public String getCoinsType() {
        return this.coinsType;
    }
    public void setCoinsCode(String coinsCode) {
        this.coinsCode = StringUtils.rightTrim(coinsCode);
    }
    public String getCoinsCode() {
        return this.coinsCode;
    }
    public void setCoinsName(String coinsName) {
        this.coinsName = StringUtils.rightTrim(coinsName);
    }
    public String getCoinsName() {
        return this.coinsName;
    }
    /**
     * shareRate and retentionRate are stored independently. Nothing here checks that either one
     * lies in a range or that the two relate to each other.
     */
    public void setShareRate(double shareRate) {
        this.shareRate = shareRate;
    }
    public double getShareRate() {
        return this.shareRate;
    }
    public void setRetentionRate(double retentionRate) {
        this.retentionRate = retentionRate;
    }
    public double getRetentionRate() {
        return this.retentionRate;
    }
    /**
     * The flag is only trimmed, and its content is not checked against Y or N, so any string is
     * kept.
     */
    public void setRetentionFlag(String retentionFlag) {
        this.retentionFlag = StringUtils.rightTrim(retentionFlag);
    }
    public String getRetentionFlag() {
        return this.retentionFlag;
    }
    /**
     * Trimmed the same way as the other identifiers, with no check on the value.
     */
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }
    public String getFlag() {
        return this.flag;
    }

}
