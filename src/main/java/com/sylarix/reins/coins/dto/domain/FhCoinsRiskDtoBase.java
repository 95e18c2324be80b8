/*
 * Holds one treaty-risk row as four strings, each starting as an empty string. Every setter stores
 * the StringUtils.rightTrim result of its argument rather than the argument itself, so values are
 * processed the same way on the way in. Getters and setters carry no ordering or validation.
 */
package com.sylarix.reins.coins.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 *  <p>Title: FhCoinsRiskDtoBase</p>
 *  <p>Description: 摘要描述FhCoinsRisk表Dto的基底類</p>
 */
public class FhCoinsRiskDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

    private String treatyNo = "";//合約號碼
    private String riskCode = "";//險種代碼
    private String riskName = "";//險種名稱
    private String flag = "";//狀態

    public void setTreatyNo(String treatyNo) {
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    /**
     * riskCode is processed here by rightTrim. FhCoinsTreatyDto's own riskCode setter stores its
     * argument unchanged.
     */
    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setRiskName(String riskName) {
        this.riskName = StringUtils.rightTrim(riskName);
    }

    public String getRiskName() {
        return this.riskName; 
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

}
