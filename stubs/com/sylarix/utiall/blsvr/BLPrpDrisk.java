// Stands in for utiall (code translation, company hierarchy; old schema API): translation of codes of the table PrpDrisk.
package com.sylarix.utiall.blsvr;

public class BLPrpDrisk {

    /** The Chinese (isChinese) or English name; "" for an unknown code. */
    public String translateCode(String riskCode, boolean isChinese) throws Exception {
        return Translate.name("PrpDrisk", "RiskCName", "RiskEName", isChinese, "RiskCode = ?", riskCode);
    }
}
