/*
 * Gives FliRepay callers self-contained operations. Each method creates and opens its own
 * DBManager from the sysconst.REINS_JNDI setting, delegates to a new BLFliRepayAction, and closes
 * the manager in finally. Delete, condition delete, insert and update wrap the action in begin and
 * commit, rolling back on any exception before rethrowing it. The finds and the count open the
 * connection without a transaction.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.in.bl.action.domain.BLFliRepayAction;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是FliRepay的业务对象Facade基类
 */
public class BLFliRepayFacadeBase {

    public BLFliRepayFacadeBase() {
    }

    /**
     * 按主键删除一条数据
     */
    public void delete(String repayNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The transaction must start before the action runs, or its statements would not be
            // covered by the commit or rollback.
            dbManager.beginTransaction();
            new BLFliRepayAction().delete(dbManager, repayNo);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            // Undo first, then rethrow, so the caller sees the failure and the table is unchanged.
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            // Always closes, including after a rollback or a rethrow.
            dbManager.close();
        }
    }

    /**
     * 按条件删除数据
     */
    public void deleteByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Every row matching the condition is removed in the one transaction, so either all of
            // them go or none do.
            new BLFliRepayAction().deleteByConditions(dbManager, conditions);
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
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The result is produced before the finally block closes the manager.
            return new BLFliRepayAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按条件查询多条数据
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Paging arguments go straight to the action, which builds the PageRecord.
            return new BLFliRepayAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键查找一条数据
     */
    public FliRepayDto findByPrimaryKey(String repayNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFliRepayAction().findByPrimaryKey(dbManager, repayNo);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 查询满足条件的记录数
     */
    public int getCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // A read-only count, so it needs no transaction; the connection still closes in
            // finally.
            return new BLFliRepayAction().getCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 插入一条数据
     */
    public void insert(FliRepayDto fliRepayDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The insert is committed only after the action returns without throwing.
            new BLFliRepayAction().insert(dbManager, fliRepayDto);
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
    public void update(FliRepayDto fliRepayDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // A failing update is rolled back before the exception leaves this method.
            new BLFliRepayAction().update(dbManager, fliRepayDto);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }
    }
}
