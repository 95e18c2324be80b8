// Stands in for utiall (code translation, company hierarchy; old schema API): a row of the company table PrpDcompany.
package com.sylarix.utiall.schema;

import java.io.Serializable;

/**
 * Holds one company row as string properties, each starting as an empty string rather than null
 * until a setter replaces it.
 */
public class PrpDcompanySchema implements Serializable {
    private String comCode = "";
    private String comCName = "";
    private String comEName = "";
    private String upperComCode = "";
    private String comLevel = "";
    private String centerFlag = "";

    public String getComCode() { return comCode; }
    public void setComCode(String comCode) { this.comCode = comCode; }
    public String getComCName() { return comCName; }
    public void setComCName(String comCName) { this.comCName = comCName; }
    public String getComEName() { return comEName; }
    public void setComEName(String comEName) { this.comEName = comEName; }
    public String getUpperComCode() { return upperComCode; }
    public void setUpperComCode(String upperComCode) { this.upperComCode = upperComCode; }
    public String getComLevel() { return comLevel; }
    public void setComLevel(String comLevel) { this.comLevel = comLevel; }
    public String getCenterFlag() { return centerFlag; }
    public void setCenterFlag(String centerFlag) { this.centerFlag = centerFlag; }
}
