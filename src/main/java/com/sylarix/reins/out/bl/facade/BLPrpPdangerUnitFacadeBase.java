/*
 * Exposes four reads and one write on BLPrpPdangerUnitAction, each on its own DBManager opened on
 * the data source named by sysconst.REINS_JNDI. The reads delegate and close. update puts the
 * action call between beginTransaction and commitTransaction, so the change is kept only if the
 * action returns normally. No connection or action outlives a single call.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerUnitAction;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：PrpPdangerUnit。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLPrpPdangerUnitFacadeBase {

    /**
     * Returns the action's collection. The connection is closed in finally before the caller gets
     * it.
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpPdangerUnitAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Paged counterpart that calls the action's findByConditionsForShow. It differs from the later
     * paged findByConditions only in which action method it reaches. Page numbers and sizes pass
     * through unchecked.
     */
    public PageRecord findByConditionsForShow(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpPdangerUnitAction().findByConditionsForShow(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * The key is endorseNo with dangerNo, passed through as given. The not-found result is
     * whatever the action returns.
     */
    public PrpPdangerUnitDto findByPrimaryKey(String endorseNo, int dangerNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpPdangerUnitAction().findByPrimaryKey(dbManager, endorseNo, dangerNo);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Order matters here. The transaction starts only after open, and commit is the last step
     * inside try. A failure in the action or in the commit itself therefore reaches the catch and
     * is rolled back.
     */
    public void update(PrpPdangerUnitDto dtoIn) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLPrpPdangerUnitAction().update(dbManager, dtoIn);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // Rollback runs before finally closes the connection. e is rethrown unchanged, so
            // callers see the original cause.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Paged form of findByConditions, reaching the action's plain paged query. The action alone
     * interprets pageNo and rowsPerPage.
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpPdangerUnitAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }
}
