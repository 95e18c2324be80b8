/*
 * Exposes FhPriority reads and writes keyed by uwYear and treatyNo. Each method gets the data
 * source name from the sysconst.REINS_JNDI setting, opens a DBManager on it and lets a new
 * BLFhPriorityAction do the query or change. Nothing is cached between calls.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhPriorityAction;
import com.sylarix.reins.out.dto.domain.FhPriorityDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 业务对象Facade的Base类：FhPriority。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhPriorityFacadeBase {

    /**
     * The delete is committed only when the action returns normally. Any exception, checked or
     * not, triggers a rollback before it reaches the caller unchanged.
     */
    public void delete(String uwYear, String treatyNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhPriorityAction().delete(dbManager, uwYear, treatyNo);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Passes the condition text and paging values to the action as given, with no check here for a
     * zero or negative pageNo or rowsPerPage. The return expression is evaluated before the
     * finally block closes the connection, so the PageRecord must not need the connection
     * afterwards.
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhPriorityAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    public FhPriorityDto findByPrimaryKey(String uwYear, String treatyNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhPriorityAction().findByPrimaryKey(dbManager, uwYear, treatyNo);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Counts on its own connection, so the result can differ from a page read in a separate call
     * if the data changes between the two calls.
     */
    public int getCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhPriorityAction().getCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Inserts one row in its own transaction. On failure nothing is committed, and the manager is
     * still closed by the finally block.
     */
    public void insert(FhPriorityDto fhPriorityDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhPriorityAction().insert(dbManager, fhPriorityDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Updates from the DTO the same way as insert, committing only after the action returns.
     */
    public void update(FhPriorityDto fhPriorityDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhPriorityAction().update(dbManager, fhPriorityDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
