/*
 * Holds a risk code, a kind code, the kind's name and a calculate flag, all defaulting to empty
 * strings. Every setter stores the StringUtils.rightTrim result, and getters return the field as
 * stored.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpDkind 险别代码表
 */
public class PrpDkindDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 险种代码 */
    private String riskCode = "";
    /** 险别代码 */
    private String kindCode = "";
    /** 险别中文名称 */
    private String kindCName = "";
    /** 计算保额标志 */
    private String calculateFlag = "";

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = StringUtils.rightTrim(kindCode);
    }

    public String getKindCode() {
        return kindCode;
    }

    public void setKindCName(String kindCName) {
        this.kindCName = StringUtils.rightTrim(kindCName);
    }

    public String getKindCName() {
        return kindCName;
    }

    /**
     * calculateFlag is text with no fixed values checked here. Callers that test it compare
     * against the trimmed form that this setter stores.
     */
    public void setCalculateFlag(String calculateFlag) {
        this.calculateFlag = StringUtils.rightTrim(calculateFlag);
    }

    public String getCalculateFlag() {
        return calculateFlag;
    }
}
