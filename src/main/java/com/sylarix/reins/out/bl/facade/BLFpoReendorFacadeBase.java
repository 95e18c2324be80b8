/*
 * Queries FpoReendor records in three shapes, and logs one off, all through BLFpoReendorAction.
 * The shapes are a full collection, a single record by reendorNo and one PageRecord page. The
 * three reads run without a transaction; logOff alone brackets its action call with begin and
 * commit, on a connection of its own.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFpoReendorAction;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FpoReendor。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFpoReendorFacadeBase {

    /**
     * Unpaged form: returns every match for conditions in one collection. The overload further
     * down returns only one page.
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFpoReendorAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * reendorNo is the only key value passed to the action's primary-key lookup.
     */
    public FpoReendorDto findByPrimaryKey(String reendorNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFpoReendorAction().findByPrimaryKey(dbManager, reendorNo);
        } finally {
            dbManager.close();
        }
    }

    /**
     * pageNo and rowsPerPage are forwarded without checks, so zero or negative values reach the
     * action as given.
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFpoReendorAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Runs the action's logOff for reendorNo in a transaction of its own. commitTransaction is
     * reached only if logOff returns, so a failure in the action leaves nothing committed by this
     * call.
     */
    public void logOff(String reendorNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFpoReendorAction().logOff(dbManager, reendorNo);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
