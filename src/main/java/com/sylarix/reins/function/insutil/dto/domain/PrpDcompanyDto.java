/*
 * Holds one institution row as eight string fields, all starting as empty strings, so a fresh
 * instance reads back "" rather than null. Each setter stores the StringUtils.rightTrim result of
 * its argument, and each getter returns the field as stored. No setter checks one field against
 * another.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpDcompany 机构代码表
 */
public class PrpDcompanyDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 机构代码 */
    private String comCode = "";
    /** 机构中文名称 */
    private String comCName = "";
    /** 机构英文名称 */
    private String comEName = "";
    /** 上级机构代码 */
    private String upperComCode = "";
    /** 机构级别 */
    private String comLevel = "";
    /** 核算中心标志 */
    private String centerFlag = "";
    /** 外部支付代码 */
    private String outerPayCode = "";
    /** 有效状态 */
    private String validStatus = "";

    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCName(String comCName) {
        this.comCName = StringUtils.rightTrim(comCName);
    }

    public String getComCName() {
        return comCName;
    }

    public void setComEName(String comEName) {
        this.comEName = StringUtils.rightTrim(comEName);
    }

    public String getComEName() {
        return comEName;
    }

    /**
     * upperComCode is kept as plain text. This class holds no reference to the parent record, only
     * its code, so moving up the hierarchy needs a separate lookup for each level.
     */
    public void setUpperComCode(String upperComCode) {
        this.upperComCode = StringUtils.rightTrim(upperComCode);
    }

    public String getUpperComCode() {
        return upperComCode;
    }

    /**
     * comLevel is a string, not a number, so ordering levels compares text unless the caller
     * converts it. For example, comparing "10" and "9" as strings puts "10" first.
     */
    public void setComLevel(String comLevel) {
        this.comLevel = StringUtils.rightTrim(comLevel);
    }

    public String getComLevel() {
        return comLevel;
    }

    /**
     * centerFlag, like validStatus, accepts any string; no allowed values are checked here.
     */
    public void setCenterFlag(String centerFlag) {
        this.centerFlag = StringUtils.rightTrim(centerFlag);
    }

    public String getCenterFlag() {
        return centerFlag;
    }

    public void setOuterPayCode(String outerPayCode) {
        this.outerPayCode = StringUtils.rightTrim(outerPayCode);
    }

    public String getOuterPayCode() {
        return outerPayCode;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = StringUtils.rightTrim(validStatus);
    }

    public String getValidStatus() {
        return validStatus;
    }
}
