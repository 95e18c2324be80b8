/*
 * Holds seven string columns of a generic code row, each starting as an empty string, so unset
 * fields read back as "" rather than null. Every setter stores the StringUtils.rightTrim result of
 * its argument, and getters return the stored field unchanged.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpDcode 通用代码表
 */
public class PrpDcodeDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 代码类型 */
    private String codeType = "";
    /** 代码 */
    private String codeCode = "";
    /** 代码中文名称 */
    private String codeCName = "";
    /** 代码英文名称 */
    private String codeEName = "";
    /** 新代码 */
    private String newCodeCode = "";
    /** 有效状态 */
    private String validStatus = "";
    /** 标志 */
    private String flag = "";

    /**
     * Setters do not check one field against another, so any combination of code type and code can
     * be stored.
     */
    public void setCodeType(String codeType) {
        this.codeType = StringUtils.rightTrim(codeType);
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeCode(String codeCode) {
        this.codeCode = StringUtils.rightTrim(codeCode);
    }

    public String getCodeCode() {
        return codeCode;
    }

    public void setCodeCName(String codeCName) {
        this.codeCName = StringUtils.rightTrim(codeCName);
    }

    public String getCodeCName() {
        return codeCName;
    }

    public void setCodeEName(String codeEName) {
        this.codeEName = StringUtils.rightTrim(codeEName);
    }

    public String getCodeEName() {
        return codeEName;
    }

    /**
     * newCodeCode is stored like any other field; nothing here follows it to another code.
     */
    public void setNewCodeCode(String newCodeCode) {
        this.newCodeCode = StringUtils.rightTrim(newCodeCode);
    }

    public String getNewCodeCode() {
        return newCodeCode;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = StringUtils.rightTrim(validStatus);
    }

    public String getValidStatus() {
        return validStatus;
    }

    /**
     * flag gets the same trimming as the other fields, and no fixed set of values is checked.
     */
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return flag;
    }
}
