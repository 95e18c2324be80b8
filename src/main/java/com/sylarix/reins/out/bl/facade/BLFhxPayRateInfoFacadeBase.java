/*
 * Deletes, lists, counts and updates FhxPayRateInfo records by delegating to
 * BLFhxPayRateInfoAction. Reads use a plain open connection. deleteByConditions and update wrap
 * the action call in beginTransaction and commitTransaction, so each write commits on its own and
 * two calls never share a transaction.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhxPayRateInfoAction;
import com.sylarix.reins.out.dto.domain.FhxPayRateInfoDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FhxPayRateInfo。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhxPayRateInfoFacadeBase {

    /**
     * All rows matched by conditions go in a single commit. The condition string is forwarded as
     * given.
     */
    public void deleteByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhxPayRateInfoAction().deleteByConditions(dbManager, conditions);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // Runs for failures in open or beginTransaction as well. If rollbackTransaction itself
            // throws, that exception is the one propagated, and close still runs.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhxPayRateInfoAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Returns the action's row count for conditions. The count is read on a connection that closes
     * before it is returned, so it can change before a following update.
     */
    public int getCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhxPayRateInfoAction().getCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Writes the given DTO through the action. commitTransaction is reached only if update returns
     * normally; otherwise control passes to the rollback.
     */
    public void update(FhxPayRateInfoDto fhxPayRateInfoDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhxPayRateInfoAction().update(dbManager, fhxPayRateInfoDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
