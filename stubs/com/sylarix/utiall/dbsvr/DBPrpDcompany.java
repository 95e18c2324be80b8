// Stands in for utiall (code translation, company hierarchy; old schema API): one row of the company table PrpDcompany.
package com.sylarix.utiall.dbsvr;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utiall.schema.PrpDcompanySchema;

/** getInfo loads the company into this object: 0 when found, 100 when not (fields then stay as they were). */
public class DBPrpDcompany extends PrpDcompanySchema {

    public int getInfo(String comCode) throws Exception {
        Boolean found = (Boolean) TableAccess.inTransaction(db -> TableAccess.fill(db, this,
                "select * from PrpDcompany where ComCode = ?", comCode));
        return found.booleanValue() ? 0 : 100;
    }

    /** The DbPool argument is not used: the row is read in a transaction of its own. */
    public int getInfo(DbPool dbPool, String comCode) throws Exception {
        return getInfo(comCode);
    }
}
