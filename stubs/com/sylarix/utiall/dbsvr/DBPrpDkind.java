// Stands in for utiall (code translation, company hierarchy; old schema API): one row of the kind table PrpDkind.
package com.sylarix.utiall.dbsvr;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.utiall.schema.PrpDkindSchema;

/** getInfo loads the kind into this object: 0 when found, 100 when not. */
public class DBPrpDkind extends PrpDkindSchema {

    public int getInfo(String riskCode, String kindCode) throws Exception {
        Boolean found = (Boolean) TableAccess.inTransaction(db -> TableAccess.fill(db, this,
                "select * from PrpDkind where RiskCode = ? and KindCode = ?", riskCode, kindCode));
        return found.booleanValue() ? 0 : 100;
    }
}
