// Stands in for utiall (code translation, company hierarchy; old schema API): translation of codes of the table PrpDuser.
package com.sylarix.utiall.blsvr;

public class BLPrpDuser {

    /** The Chinese (isChinese) or English name; "" for an unknown code. */
    public String translateCode(String userCode, boolean isChinese) throws Exception {
        return Translate.name("PrpDuser", "UserName", "UserEName", isChinese, "UserCode = ?", userCode);
    }
}
