// Stands in for utiall (code translation, company hierarchy; old schema API): the kind table PrpDkind (query and rows).
package com.sylarix.utiall.blsvr;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.utiall.schema.PrpDkindSchema;

import java.util.ArrayList;
import java.util.List;

public class BLPrpDkind {
    private List rows = new ArrayList();

    /** Loads the rows meeting the where part (used as given). */
    public void query(String wherePart) throws Exception {
        rows = (List) TableAccess.inTransaction(db -> TableAccess.where(db, PrpDkindSchema.class, "PrpDkind", wherePart));
    }

    public int getSize() {
        return rows.size();
    }

    public PrpDkindSchema getArr(int index) {
        return (PrpDkindSchema) rows.get(index);
    }
}
