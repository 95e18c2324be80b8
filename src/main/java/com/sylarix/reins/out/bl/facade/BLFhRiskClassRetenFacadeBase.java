/*
 * Lets callers manage FhRiskClassReten rows keyed by uwYear, riskCode and riskClass. Every method
 * is independent: it opens a DBManager on the data source named by sysconst.REINS_JNDI, creates a
 * BLFhRiskClassRetenAction, passes the manager in and closes it in finally. Deletes by key,
 * deletes by condition, inserts and updates each form their own transaction, so two calls are
 * never committed together.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhRiskClassRetenAction;
import com.sylarix.reins.out.dto.domain.FhRiskClassRetenDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FhRiskClassReten。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhRiskClassRetenFacadeBase {

    /**
     * Removes the row with this three-part key. The commit comes only after the action returns,
     * and the rollback runs before the exception is rethrown.
     */
    public void delete(String uwYear, String riskCode, String riskClass) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhRiskClassRetenAction().delete(dbManager, uwYear, riskCode, riskClass);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Deletes every row the condition text selects in one transaction, so a failure partway leaves
     * none of them deleted. The text is passed to the action unchanged.
     */
    public void deleteByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhRiskClassRetenAction().deleteByConditions(dbManager, conditions);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Returns all matches at once. Use the paged overload when only one page is wanted.
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhRiskClassRetenAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Same query split into pages. readPage and rowsPerPage go to the action unchanged, with no
     * range check here.
     */
    public PageRecord findByConditions(String conditions, int readPage, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhRiskClassRetenAction().findByConditions(dbManager, conditions, readPage, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Fetches one row by uwYear, riskCode and riskClass on a connection that is closed before the
     * caller gets the DTO.
     */
    public FhRiskClassRetenDto findByPrimaryKey(String uwYear, String riskCode, String riskClass) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhRiskClassRetenAction().findByPrimaryKey(dbManager, uwYear, riskCode, riskClass);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Counts matches on a separate connection, outside any transaction of the other methods.
     */
    public int getCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhRiskClassRetenAction().getCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Inserts one row. A rollback runs on any exception, and the original exception is rethrown.
     */
    public void insert(FhRiskClassRetenDto fhRiskClassRetenDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhRiskClassRetenAction().insert(dbManager, fhRiskClassRetenDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Updates from the DTO in its own transaction, which is committed only when the action returns
     * normally.
     */
    public void update(FhRiskClassRetenDto fhRiskClassRetenDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhRiskClassRetenAction().update(dbManager, fhRiskClassRetenDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
