/*
 * Gives callers one transaction per write on coinsurance settlement rows and plain reads for the
 * rest. delete, insert and update each open a REINS_JNDI connection and begin a transaction. Each
 * then calls a new BLFjCoinsSettleAction and commits, or rolls back and rethrows on any exception.
 * The paged read and the key lookup only open the connection, delegate and close it. No state is
 * shared between calls.
 */
package com.sylarix.reins.coins.bl.facade;

import com.sylarix.reins.coins.bl.action.domain.BLFjCoinsSettleAction;
import com.sylarix.reins.coins.dto.domain.FjCoinsSettleDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 这是FjCoinsSettle的业务对象Facade基类
 */
public class BLFjCoinsSettleFacadeBase {

    public BLFjCoinsSettleFacadeBase() {
    }

    /**
     * 按主键删除一条数据
     */
    public void delete(String settleNo) throws Exception {
        // Each write gets its own connection, so each write is committed or rolled back
        // independently of the others.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Begun after open so that the action's delete runs inside this transaction.
            dbManager.beginTransaction();
            new BLFjCoinsSettleAction().delete(dbManager, settleNo);
            // Commit runs only when the action returns without an exception.
            dbManager.commitTransaction();
        } catch (Exception exception) {
            // On failure the delete is rolled back and the same exception is rethrown, so the
            // caller sees the original cause.
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            // finally closes the connection on both the commit path and the rollback path.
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
            // Paging is left to the action; pageNo and rowsPerPage are passed through unchanged.
            return new BLFjCoinsSettleAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键查找一条数据
     */
    public FjCoinsSettleDto findByPrimaryKey(String settleNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // settleNo is the single key column used for the lookup.
            return new BLFjCoinsSettleAction().findByPrimaryKey(dbManager, settleNo);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 插入一条数据
     */
    public void insert(FjCoinsSettleDto fjCoinsSettleDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The insert runs inside its own transaction, opened right after the connection.
            dbManager.beginTransaction();
            new BLFjCoinsSettleAction().insert(dbManager, fjCoinsSettleDto);
            // Commit is reached only if the action's insert returns normally.
            dbManager.commitTransaction();
        } catch (Exception exception) {
            // Any exception undoes the insert before it is rethrown to the caller.
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键更新一条数据
     */
    public void update(FjCoinsSettleDto fjCoinsSettleDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // update follows the same sequence: open, begin, act, commit. Any exception undoes the
            // work before it propagates.
            new BLFjCoinsSettleAction().update(dbManager, fjCoinsSettleDto);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            // The connection is released whether the update committed or rolled back.
            dbManager.close();
        }
    }
}
