/*
 * Holds a ship code, a name, a registry site and a status as strings that default to empty. Each
 * setter stores the StringUtils.rightTrim result, and each getter returns the field unchanged.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpDship 船舶代码表
 */
public class PrpDshipDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 船舶代码 */
    private String shipCode = "";
    /** 船舶中文名称 */
    private String shipCName = "";
    /** 船籍港 */
    private String registrySite = "";
    /** 有效状态 */
    private String validStatus = "";

    public void setShipCode(String shipCode) {
        this.shipCode = StringUtils.rightTrim(shipCode);
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setShipCName(String shipCName) {
        this.shipCName = StringUtils.rightTrim(shipCName);
    }

    public String getShipCName() {
        return shipCName;
    }

    /**
     * registrySite is free text with no code check, and it is trimmed the same way as the other
     * fields.
     */
    public void setRegistrySite(String registrySite) {
        this.registrySite = StringUtils.rightTrim(registrySite);
    }

    public String getRegistrySite() {
        return registrySite;
    }

    /**
     * A fresh instance reports an empty status until this setter runs.
     */
    public void setValidStatus(String validStatus) {
        this.validStatus = StringUtils.rightTrim(validStatus);
    }

    public String getValidStatus() {
        return validStatus;
    }
}
