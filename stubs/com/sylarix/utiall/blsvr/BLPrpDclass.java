// Stands in for utiall (code translation, company hierarchy; old schema API): translation of codes of the table PrpDclass.
package com.sylarix.utiall.blsvr;

public class BLPrpDclass {

    /** The Chinese (isChinese) or English name; "" for an unknown code. */
    public String translateCode(String classCode, boolean isChinese) throws Exception {
        return Translate.name("PrpDclass", "ClassCName", "ClassEName", isChinese, "ClassCode = ?", classCode);
    }
}
