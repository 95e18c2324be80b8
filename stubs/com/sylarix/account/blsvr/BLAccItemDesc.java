// Stands in for the account system (voucher API): the item mapping table AccItemDesc (pay way / receipt type to account item).
package com.sylarix.account.blsvr;

import com.sylarix.account.schema.AccItemDescSchema;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.utility.database.DbPool;

import java.util.ArrayList;
import java.util.List;

public class BLAccItemDesc {
    private List rows = new ArrayList();

    /** Loads the rows meeting the where part (used as given), in the pool's transaction. */
    public void query(DbPool dbPool, String wherePart) throws Exception {
        rows = TableAccess.where(dbPool.getDBManager(AppConfig.get("sysconst.REINS_JNDI")),
                AccItemDescSchema.class, "AccItemDesc", wherePart);
    }

    public int getSize() {
        return rows.size();
    }

    public AccItemDescSchema getArr(int index) {
        return (AccItemDescSchema) rows.get(index);
    }
}
