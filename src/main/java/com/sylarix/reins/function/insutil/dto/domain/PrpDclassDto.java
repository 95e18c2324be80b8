/*
 * Holds one class code row as four string fields, each starting as an empty string, so a fresh
 * instance returns "" rather than null. Setters pass their argument through StringUtils.rightTrim
 * before storing it, and getters return the stored field unchanged.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpDclass 险类代码表
 */
public class PrpDclassDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 险类代码 */
    private String classCode = "";
    /** 险类名称 */
    private String className = "";
    /** 险类英文名称 */
    private String classEName = "";
    /** 有效状态 */
    private String validStatus = "";

    /**
     * The same rightTrim call is applied in all four setters, and no setter checks one field
     * against another.
     */
    public void setClassCode(String classCode) {
        this.classCode = StringUtils.rightTrim(classCode);
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassName(String className) {
        this.className = StringUtils.rightTrim(className);
    }

    public String getClassName() {
        return className;
    }

    public void setClassEName(String classEName) {
        this.classEName = StringUtils.rightTrim(classEName);
    }

    public String getClassEName() {
        return classEName;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = StringUtils.rightTrim(validStatus);
    }

    public String getValidStatus() {
        return validStatus;
    }
}
