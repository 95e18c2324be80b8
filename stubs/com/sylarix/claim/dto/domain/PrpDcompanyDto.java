// Stands in for the claim system: PrpDcompanyDto.
package com.sylarix.claim.dto.domain;

import java.io.Serializable;

public class PrpDcompanyDto implements Serializable {
    private String comCName = "";

    public String getComCName() {
        return comCName;
    }

    public void setComCName(String comCName) {
        this.comCName = comCName;
    }
}
