// Stands in for the platform (users, log-in, grades, menus, code tables): PrpDcompanyDto.
package com.sylarix.platform.dto.domain;

import java.io.Serializable;

public class PrpDcompanyDto implements Serializable {
    private String comCode = "";
    private String comLevel = "";
    private String upperComCode = "";

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getComLevel() {
        return comLevel;
    }

    public void setComLevel(String comLevel) {
        this.comLevel = comLevel;
    }

    public String getUpperComCode() {
        return upperComCode;
    }

    public void setUpperComCode(String upperComCode) {
        this.upperComCode = upperComCode;
    }
}
