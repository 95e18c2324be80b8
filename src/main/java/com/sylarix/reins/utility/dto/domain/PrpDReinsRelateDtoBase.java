/*
 * Carries one link between a reinsurer code and the upper reinsurer code it belongs to, plus a
 * validity status and a flag. Every setter stores StringUtils.rightTrim of its argument. All four
 * fields start as empty strings, so an unpopulated record returns empty codes rather than null.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Description: 分保人归属关系实体类Base</p>
 */

public class PrpDReinsRelateDtoBase implements Serializable {
    private String reinsCode = "";
    private String upperReinsCode = "";
    private String validStatus = "";
    private String flag = "";

    public PrpDReinsRelateDtoBase() {
    }

    public void setReinsCode(String reinsCode) {
        this.reinsCode = StringUtils.rightTrim(reinsCode);
    }

    public String getReinsCode() {
        return reinsCode;
    }

    public void setUpperReinsCode(String upperReinsCode) {
        this.upperReinsCode = StringUtils.rightTrim(upperReinsCode);
    }

    public String getUpperReinsCode() {
        return upperReinsCode;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = StringUtils.rightTrim(validStatus);
    }

    public String getValidStatus() {
        return validStatus;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return flag;
    }
}
