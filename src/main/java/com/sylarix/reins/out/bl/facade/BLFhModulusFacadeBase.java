/*
 * Gives callers that hold no connection full access to FhModulus data: delete, insert and update,
 * lookup by key, paged search and counts. A row is keyed by six values in the order uwYear,
 * classCode, riskCode, riskClass, itemCode, modulusFlag, and delete and findByPrimaryKey take them
 * in that order. Every method passes a DBManager opened from the sysconst.REINS_JNDI setting to a
 * new BLFhModulusAction. The three writing methods share the same begin, commit and rollback
 * shape.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhModulusAction;
import com.sylarix.reins.out.dto.domain.FhModulusDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 业务对象Facade的Base类：FhModulus。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhModulusFacadeBase {

    public void delete(String uwYear, String classCode, String riskCode, String riskClass, String itemCode, String modulusFlag) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The six key parts go to the action in the same order they arrive, so swapping two of
            // them would address a different row.
            new BLFhModulusAction().delete(dbManager, uwYear, classCode, riskCode, riskClass, itemCode, modulusFlag);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // Rollback runs before the exception is rethrown, so a failed delete changes nothing
            // in this call.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * pageNo and rowsPerPage are passed on unchanged; the action builds the PageRecord, and the
     * connection is closed before the caller receives it.
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhModulusAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    public FhModulusDto findByPrimaryKey(String uwYear, String classCode, String riskCode, String riskClass, String itemCode, String modulusFlag) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhModulusAction().findByPrimaryKey(dbManager, uwYear, classCode, riskCode, riskClass, itemCode, modulusFlag);
        } finally {
            dbManager.close();
        }
    }

    /**
     * The count and a later paged search use separate connections, so the two results can disagree
     * if rows change in between.
     */
    public int getCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhModulusAction().getCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    public void insert(FhModulusDto fhModulusDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhModulusAction().insert(dbManager, fhModulusDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // Rollback undoes the insert before the original exception goes back to the caller.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    public void update(FhModulusDto fhModulusDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhModulusAction().update(dbManager, fhModulusDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // Rollback undoes the update before the original exception goes back to the caller.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
