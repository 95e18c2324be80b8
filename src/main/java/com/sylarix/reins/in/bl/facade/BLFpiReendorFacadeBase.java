/*
 * Offers FpiReendor deletes and reads that each manage their own connection, opened from the
 * sysconst.REINS_JNDI setting and closed in finally. Both delete methods run the
 * BLFpiReendorAction call inside a transaction, committing on success and rolling back before
 * rethrowing. The three finds open a connection and return the action's result without a
 * transaction.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.in.bl.action.domain.BLFpiReendorAction;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是FpiReendor的业务对象Facade基类
 */
public class BLFpiReendorFacadeBase {

    public BLFpiReendorFacadeBase() {
    }

    /**
     * 按主键删除一条数据
     */
    public void delete(String reendorNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Begin sits between open and the action so the delete is part of the transaction
            // ended below.
            dbManager.beginTransaction();
            new BLFpiReendorAction().delete(dbManager, reendorNo);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            // The rollback runs before the rethrow, so a failed delete changes nothing and the
            // caller gets the original exception.
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按条件删除数据
     */
    public void deleteByConditions(String contitions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // All rows matching the condition are deleted under one commit or one rollback.
            new BLFpiReendorAction().deleteByConditions(dbManager, contitions);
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
            // The value is produced before finally closes the connection.
            return new BLFpiReendorAction().findByConditions(dbManager, conditions);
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
            // Page number and page size pass straight to the action, which returns the PageRecord.
            return new BLFpiReendorAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键查找一条数据
     */
    public FpiReendorDto findByPrimaryKey(String reendorNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFpiReendorAction().findByPrimaryKey(dbManager, reendorNo);
        } finally {
            dbManager.close();
        }
    }
}
