/*
 * Exposes FciRepolicy operations to callers that have no connection of their own. Each method
 * opens a new DBManager on the data source named by the sysconst.REINS_JNDI setting, hands it to a
 * fresh BLFciRepolicyAction, and closes it in finally. Writes run in a transaction that commits
 * after the action returns and rolls back before the exception is rethrown. Reads run without a
 * transaction. No connection is shared between calls, so two calls never join one transaction.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.in.bl.action.domain.BLFciRepolicyAction;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是FciRepolicy的业务对象Facade基类
 */
public class BLFciRepolicyFacadeBase {

    public BLFciRepolicyFacadeBase() {
    }

    /**
     * 按主键删除一条数据
     */
    public void delete(String strRepolicyNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Begin comes after open and before the action, so the delete falls inside the
            // transaction that the commit or the rollback below ends.
            dbManager.beginTransaction();
            new BLFciRepolicyAction().delete(dbManager, strRepolicyNo);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            // Rolling back before rethrowing means the caller gets the original exception and no
            // partial change is kept.
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            // Runs on both success and failure, so the connection is always released after commit
            // or rollback.
            dbManager.close();
        }
    }

    /**
     * 按条件删除数据
     */
    public void deleteByConditions(String strCondition) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The condition text goes to the action as it is; nothing here checks it for being
            // empty.
            new BLFciRepolicyAction().deleteByConditions(dbManager, strCondition);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String strCondition) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The return value is evaluated before finally closes the connection, so everything
            // returned must already have been read by then.
            return new BLFciRepolicyAction().findByConditions(dbManager, strCondition);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按条件查询多条数据
     */
    public PageRecord findByConditions(String strCondition, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // pageNo and rowsPerPage pass straight through, and the action returns the finished
            // PageRecord.
            return new BLFciRepolicyAction().findByConditions(dbManager, strCondition, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键查找一条数据
     */
    public FciRepolicyDto findByPrimaryKey(String strRepolicyNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFciRepolicyAction().findByPrimaryKey(dbManager, strRepolicyNo);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 查询满足条件的记录数
     */
    public int getCount(String strCondition) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFciRepolicyAction().getCount(dbManager, strCondition);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 插入一条数据
     */
    public void insert(FciRepolicyDto fciRepolicyDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Same begin, commit and rollback sequence as delete, so a failed insert leaves
            // nothing behind.
            new BLFciRepolicyAction().insert(dbManager, fciRepolicyDto);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键更新一条数据
     */
    public void update(FciRepolicyDto fciRepolicyDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The update commits only if the action returns normally. Any exception rolls it back
            // before being rethrown.
            new BLFciRepolicyAction().update(dbManager, fciRepolicyDto);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }
    }
}
