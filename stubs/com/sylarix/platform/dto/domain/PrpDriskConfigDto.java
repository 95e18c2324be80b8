// Stands in for the platform (users, log-in, grades, menus, code tables): PrpDriskConfigDto.
package com.sylarix.platform.dto.domain;

import java.io.Serializable;

public class PrpDriskConfigDto implements Serializable {
    private String configValue = "";
    private String riskCode = "";
    private String comCode = "";
    private String configCode = "";
    private String configName = "";
    private String configValueDesc = "";

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getConfigValueDesc() {
        return configValueDesc;
    }

    public void setConfigValueDesc(String configValueDesc) {
        this.configValueDesc = configValueDesc;
    }
}
