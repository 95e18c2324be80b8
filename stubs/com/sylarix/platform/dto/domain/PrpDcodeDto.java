// Stands in for the platform (users, log-in, grades, menus, code tables): PrpDcodeDto.
package com.sylarix.platform.dto.domain;

import java.io.Serializable;

public class PrpDcodeDto implements Serializable {
    private String codeCName = "";
    private String codeCode = "";

    public String getCodeCName() {
        return codeCName;
    }

    public void setCodeCName(String codeCName) {
        this.codeCName = codeCName;
    }

    public String getCodeCode() {
        return codeCode;
    }

    public void setCodeCode(String codeCode) {
        this.codeCode = codeCode;
    }
}
