// Stands in for utiall (code translation, company hierarchy; old schema API): the code table PrpDcode (query, rows, translation).
package com.sylarix.utiall.blsvr;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.utiall.schema.PrpDcodeSchema;

import java.util.ArrayList;
import java.util.List;

public class BLPrpDcode {
    private List rows = new ArrayList();

    /** Loads the rows meeting the where part (used as given). */
    public void query(String wherePart) throws Exception {
        rows = (List) TableAccess.inTransaction(db -> TableAccess.where(db, PrpDcodeSchema.class, "PrpDcode", wherePart));
    }

    public int getSize() {
        return rows.size();
    }

    public PrpDcodeSchema getArr(int index) {
        return (PrpDcodeSchema) rows.get(index);
    }

    /** The Chinese (isChinese) or English name of the code; "" for an unknown code. */
    public String translateCode(String codeType, String codeCode, boolean isChinese) throws Exception {
        return Translate.name("PrpDcode", "CodeCName", "CodeEName", isChinese, "CodeType = ? and CodeCode = ?",
                codeType, codeCode);
    }
}
