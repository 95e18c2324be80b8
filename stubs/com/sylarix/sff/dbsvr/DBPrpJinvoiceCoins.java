// Stands in for the fee settlement system (sff): data access of the co-insurance invoice table PrpJinvoiceCoins.
package com.sylarix.sff.dbsvr;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sff.schema.PrpJinvoiceCoins;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;

import java.util.Collection;

public class DBPrpJinvoiceCoins {
    private DBManager dbManager;

    public DBPrpJinvoiceCoins() {
    }

    public DBPrpJinvoiceCoins(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /** PrpJinvoiceCoins rows meeting the conditions, which are used as given. */
    public Collection findByConditions(String conditions) throws Exception {
        return TableAccess.where(dbManager, PrpJinvoiceCoins.class, "PrpJinvoiceCoins", conditions);
    }

    public void deleteByConditions(String conditions) throws Exception {
        TableAccess.execute(dbManager, "delete from PrpJinvoiceCoins where " + conditions);
    }

    /** Inserts the row in the pool's transaction. */
    public void insertByDbPool(DbPool dbPool, PrpJinvoiceCoins prpJinvoiceCoins) throws Exception {
        TableAccess.insert(dbPool.getDBManager(AppConfig.get("sysconst.REINS_JNDI")), "PrpJinvoiceCoins", prpJinvoiceCoins);
    }
}
