// Stands in for the platform (users, log-in, grades, menus, code tables): PrpDriskDto.
package com.sylarix.platform.dto.domain;

import java.io.Serializable;

public class PrpDriskDto implements Serializable {
    private String riskCName = "";

    public String getRiskCName() {
        return riskCName;
    }

    public void setRiskCName(String riskCName) {
        this.riskCName = riskCName;
    }
}
