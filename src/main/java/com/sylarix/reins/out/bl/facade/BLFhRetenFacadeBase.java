/*
 * Wraps BLFhRetenAction so callers can read and change FhReten rows without owning a connection.
 * Each call looks up the data source name under sysconst.REINS_JNDI, opens a new DBManager,
 * delegates to the action and closes the manager. Writes add begin, commit and rollback around the
 * action. Keys here have six parts, and the methods ending in 1 take all six.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhRetenAction;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FhReten。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhRetenFacadeBase {

    /**
     * Deletes by the six-part key uwYear, riskCode, riskClass, grade, retenFlag and businessType
     * in one transaction. After the rollback the exception is rethrown as caught, so callers see
     * the action's own exception type.
     */
    public void delete1(String uwYear, String riskCode, String riskClass, String grade, String retenFlag, String businessType) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhRetenAction().delete1(dbManager, uwYear, riskCode, riskClass, grade, retenFlag, businessType);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Unpaged query that returns the whole result as one Collection, unlike the PageRecord
     * overload below that takes pageNo and rowsPerPage.
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhRetenAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Fetches one row by the same six-part key as delete1, passed to the action in that order. The
     * connection is closed before the DTO reaches the caller.
     */
    public FhRetenDto findByPrimaryKey1(String uwYear, String riskCode, String riskClass, String grade, String retenFlag, String businessType) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhRetenAction().findByPrimaryKey1(dbManager, uwYear, riskCode, riskClass, grade, retenFlag, businessType);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Returns the retention figure the action computes for the condition text as a primitive
     * double, so there is never a null result. Any failure surfaces as an exception after the
     * connection is closed.
     */
    public double getRetentionValue(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhRetenAction().getRetentionValue(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Paged form of the query above. pageNo and rowsPerPage reach the action unchecked.
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhRetenAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Counts matching rows on a separate connection, so the count and a paged read are not in one
     * transaction.
     */
    public int getCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhRetenAction().getCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Inserts one row in its own transaction. A failure in the action leaves nothing committed,
     * and the finally block still closes the manager.
     */
    public void insert(FhRetenDto fhRetenDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhRetenAction().insert(dbManager, fhRetenDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Updates in the same way as insert, committing only after the action returns.
     */
    public void update(FhRetenDto fhRetenDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhRetenAction().update(dbManager, fhRetenDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
