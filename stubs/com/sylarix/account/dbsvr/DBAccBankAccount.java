// Stands in for the account system (voucher API): the bank account table AccBankAccount.
package com.sylarix.account.dbsvr;

import com.sylarix.account.schema.AccBankAccountSchema;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.utility.database.DbPool;

import java.util.Vector;

public class DBAccBankAccount {

    /** Runs the given select on the pool's transaction; each row as an AccBankAccountSchema. */
    public Vector findByConditions(DbPool dbPool, String sql) throws Exception {
        return new Vector(TableAccess.find(dbPool.getDBManager(AppConfig.get("sysconst.REINS_JNDI")),
                AccBankAccountSchema.class, sql));
    }
}
