// Stands in for utiall (code translation, company hierarchy; old schema API): one row of the risk table PrpDrisk.
package com.sylarix.utiall.dbsvr;

import com.sylarix.platform.resource.dtofactory.TableAccess;

/** getInfo loads the risk into this object: 0 when found, 100 when not. */
public class DBPrpDrisk {
    private String riskCode = "";
    private String calculator = "";

    public String getRiskCode() { return riskCode; }
    public void setRiskCode(String riskCode) { this.riskCode = riskCode; }
    public String getCalculator() { return calculator; }
    public void setCalculator(String calculator) { this.calculator = calculator; }

    public int getInfo(String riskCode) throws Exception {
        Boolean found = (Boolean) TableAccess.inTransaction(db -> TableAccess.fill(db, this,
                "select * from PrpDrisk where RiskCode = ?", riskCode));
        return found.booleanValue() ? 0 : 100;
    }
}
