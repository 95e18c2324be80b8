// Stands in for the underwriting system (cession trial engine): CommonDangerUnitSerialNoDto.
package com.sylarix.undwrt.dto.custom;

import java.io.Serializable;

public class CommonDangerUnitSerialNoDto implements Serializable {
    private String dangerNo = "";

    public String getDangerNo() {
        return dangerNo;
    }

    public void setDangerNo(String dangerNo) {
        this.dangerNo = dangerNo;
    }
}
