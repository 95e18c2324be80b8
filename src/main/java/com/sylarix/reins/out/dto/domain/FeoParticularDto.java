/*
 * Adds one text field, riskName, defaulting to "", to FeoParticularDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/*
     * <p>Title: FeoParticularDto</p>
     * <p>Description: PD_EPARTICULAR简单DTO</p>
*/

public class FeoParticularDto extends FeoParticularDtoBase implements Serializable {

    //险种名称
    private String riskName = "";

    public String getRiskName() {
        return riskName;
    }
    /**
     * This setter stores its argument as given, without StringUtils.rightTrim, so trailing spaces
     * or null are kept exactly as passed.
     */
    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

}
