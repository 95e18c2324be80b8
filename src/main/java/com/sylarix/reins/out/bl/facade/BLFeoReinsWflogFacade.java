/*
 * Serves FeoReinsWflog reads, counts, maximum serial number and single inserts to callers that
 * hold no connection, passing each call to a new BLFeoReinsWflogAction. The connection comes from
 * the sysconst.REINS_JNDI setting, and insert is the only method that writes.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFeoReinsWflogAction;
import com.sylarix.reins.out.dto.domain.FeoReinsWflogDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade类：FeoReinsWflog。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFeoReinsWflogFacade {

    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFeoReinsWflogAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    public int getCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFeoReinsWflogAction().getCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * getMaxSerialNo and insert each use their own connection, so a serial number read here is not
     * held for a later insert.
     */
    public int getMaxSerialNo(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFeoReinsWflogAction().getMaxSerialNo(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    public void insert(FeoReinsWflogDto feoReinsWflogDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The transaction begins only after open succeeds, and the commit follows the single
            // insert.
            dbManager.beginTransaction();
            new BLFeoReinsWflogAction().insert(dbManager, feoReinsWflogDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // Rollback undoes the insert before the original exception is rethrown to the caller.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
