/*
 * Serializable holder for one special-clause row, made up of endorsement and notice identifiers, a
 * sequence number, a clause code and title, and a flag. Each String setter passes its argument
 * through StringUtils.rightTrim before storing it, while setSerialNo stores the double unchanged.
 * Fields start as empty strings or 0.00. No serialVersionUID is declared, so Java derives one from
 * the class structure, and adding or changing members alters it.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title       : REINS</p> 
 * <p>Description : 分保预批单特别约定DtoBase</p> 
 */
public class FpoClauseDtoBase  implements  Serializable {

     /** 批单流水号. */
     private String endorNo="";        
     /** 保单签单顺序号. */
     private String noticeNo="";       
     /** 特别约定顺序号. */
     private double serialNo=0.00;      
     /** 特别约定代码. */
     private String clauseCode="";      
     /** 特别约定. */
     private String clauseTitle="";       
     /** 批改标记  Y 批改. */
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
    /**
     * The sequence number is a double, so a value of 1 is stored and returned as 1.0, which shows
     * when it is formatted or compared as text.
     */
    public void setSerialNo(double serialNo) {
        this.serialNo = serialNo;
    }
    public double getSerialNo() {
        return this.serialNo;
    }
    public void setClauseCode(String clauseCode) {
        this.clauseCode = StringUtils.rightTrim(clauseCode);
    }
    public String getClauseCode() {
        return this.clauseCode;
    }
    public void setClauseTitle(String clauseTitle) {
        this.clauseTitle = StringUtils.rightTrim(clauseTitle);
    }
    public String getClauseTitle() {
        return this.clauseTitle;
    }
    /**
     * The flag is trimmed but not checked, so any string is kept, not only the Y marker.
     */
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }
    public String getFlag() {
        return this.flag;
    }

}
