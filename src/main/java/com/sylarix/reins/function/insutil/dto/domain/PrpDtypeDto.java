/*
 * Holds a code type row: the type, its description, a replacement type and a status, each
 * defaulting to an empty string. Setters store the StringUtils.rightTrim result, and getters
 * return the stored field.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpDtype 代码类型表
 */
public class PrpDtypeDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 代码类型 */
    private String codeType = "";
    /** 代码类型描述 */
    private String codeTypeDesc = "";
    /** 新代码类型 */
    private String newCodeType = "";
    /** 有效状态 */
    private String validStatus = "";

    /**
     * This codeType and the codeType in PrpDcodeDto pass through the same rightTrim call, so equal
     * inputs set through either class end up stored alike.
     */
    public void setCodeType(String codeType) {
        this.codeType = StringUtils.rightTrim(codeType);
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeTypeDesc(String codeTypeDesc) {
        this.codeTypeDesc = StringUtils.rightTrim(codeTypeDesc);
    }

    public String getCodeTypeDesc() {
        return codeTypeDesc;
    }

    /**
     * newCodeType is stored as text; no lookup follows it to another type.
     */
    public void setNewCodeType(String newCodeType) {
        this.newCodeType = StringUtils.rightTrim(newCodeType);
    }

    public String getNewCodeType() {
        return newCodeType;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = StringUtils.rightTrim(validStatus);
    }

    public String getValidStatus() {
        return validStatus;
    }
}
