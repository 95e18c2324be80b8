// Stands in for utiall (code translation, company hierarchy; old schema API): a row of the kind table PrpDkind.
package com.sylarix.utiall.schema;

import java.io.Serializable;

public class PrpDkindSchema implements Serializable {
    private String riskCode = "";
    private String kindCode = "";
    private String kindCName = "";
    private String calculateFlag = "";

    public String getRiskCode() { return riskCode; }
    public void setRiskCode(String riskCode) { this.riskCode = riskCode; }
    public String getKindCode() { return kindCode; }
    public void setKindCode(String kindCode) { this.kindCode = kindCode; }
    public String getKindCName() { return kindCName; }
    public void setKindCName(String kindCName) { this.kindCName = kindCName; }
    public String getCalculateFlag() { return calculateFlag; }
    public void setCalculateFlag(String calculateFlag) { this.calculateFlag = calculateFlag; }
}
