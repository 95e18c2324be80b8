/*
 * Holds one risk row as string fields that start empty: its code, its Chinese and English names,
 * the class code it belongs to, and a status. Setters store the StringUtils.rightTrim result, and
 * getters hand back the stored value.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpDrisk 险种代码表
 */
public class PrpDriskDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 险种代码 */
    private String riskCode = "";
    /** 险种中文名称 */
    private String riskCName = "";
    /** 险种英文名称 */
    private String riskEName = "";
    /** 险类代码 */
    private String classCode = "";
    /** 有效状态 */
    private String validStatus = "";

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCName(String riskCName) {
        this.riskCName = StringUtils.rightTrim(riskCName);
    }

    public String getRiskCName() {
        return riskCName;
    }

    public void setRiskEName(String riskEName) {
        this.riskEName = StringUtils.rightTrim(riskEName);
    }

    public String getRiskEName() {
        return riskEName;
    }

    /**
     * classCode is kept as text only. No PrpDclassDto is referenced, so linking a risk to its
     * class is left to code that holds both.
     */
    public void setClassCode(String classCode) {
        this.classCode = StringUtils.rightTrim(classCode);
    }

    public String getClassCode() {
        return classCode;
    }

    /**
     * validStatus takes any string; nothing here rejects unknown values.
     */
    public void setValidStatus(String validStatus) {
        this.validStatus = StringUtils.rightTrim(validStatus);
    }

    public String getValidStatus() {
        return validStatus;
    }
}
