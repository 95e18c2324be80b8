// Stands in for utiall (code translation, company hierarchy; old schema API): a row of the code table PrpDcode.
package com.sylarix.utiall.schema;

import java.io.Serializable;

public class PrpDcodeSchema implements Serializable {
    private String codeType = "";
    private String codeCode = "";
    private String codeCName = "";
    private String codeEName = "";

    public String getCodeType() { return codeType; }
    public void setCodeType(String codeType) { this.codeType = codeType; }
    public String getCodeCode() { return codeCode; }
    public void setCodeCode(String codeCode) { this.codeCode = codeCode; }
    public String getCodeCName() { return codeCName; }
    public void setCodeCName(String codeCName) { this.codeCName = codeCName; }
    public String getCodeEName() { return codeEName; }
    public void setCodeEName(String codeEName) { this.codeEName = codeEName; }
}
