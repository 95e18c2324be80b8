// Stands in for the claim system: PrpDcodeDto.
package com.sylarix.claim.dto.domain;

import java.io.Serializable;

public class PrpDcodeDto implements Serializable {
    private String codeCName = "";

    public String getCodeCName() {
        return codeCName;
    }

    public void setCodeCName(String codeCName) {
        this.codeCName = codeCName;
    }
}
