/*
 * Reads, counts and updates coinsurance receipt and payment records. Every method opens its own
 * REINS_JNDI connection, delegates to a new BLPrpJCoinsRefRecAction and closes the connection in
 * finally. Only update begins a transaction; it commits when the action returns, and rolls back
 * and rethrows when it throws. The reads keep no state, so their results reflect only the
 * committed data each call sees on its fresh connection.
 */
package com.sylarix.reins.coins.bl.facade;

import com.sylarix.reins.coins.bl.action.domain.BLPrpJCoinsRefRecAction;
import com.sylarix.reins.coins.dto.domain.PrpJCoinsRefRecDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是PrpJCoinsRefRec的业务对象Facade基类
 */
public class BLPrpJCoinsRefRecFacadeBase {

    public BLPrpJCoinsRefRecFacadeBase() {
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String condition) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Returns every matching row, with no paging; the condition text is passed to the
            // action unchanged.
            return new BLPrpJCoinsRefRecAction().findByConditions(dbManager, condition);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按条件查询多条数据
     */
    public PageRecord findByConditions(String condition, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The paged overload passes pageNo and rowsPerPage to the action, which builds the
            // PageRecord.
            return new BLPrpJCoinsRefRecAction().findByConditions(dbManager, condition, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键查找一条数据
     */
    public PrpJCoinsRefRecDto findByPrimaryKey(java.lang.String argCertiType_PK, java.lang.String argCertiNo_PK, int argSerialNo_PK, java.lang.String argPayRefReason_PK, int argPayRefTimes_PK) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The key has five parts, adding the pay times to the four fields used for fee rows.
            return new BLPrpJCoinsRefRecAction().findByPrimaryKey(dbManager, argCertiType_PK, argCertiNo_PK, argSerialNo_PK, argPayRefReason_PK, argPayRefTimes_PK);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 查询满足条件的记录数
     */
    public int getCount(String condition) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Counts matching rows on a connection of its own, so the count is not tied to any
            // later paged read.
            return new BLPrpJCoinsRefRecAction().getCount(dbManager, condition);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键更新一条数据
     */
    public void update(PrpJCoinsRefRecDto prpJCoinsRefRecDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Runs between beginTransaction and commitTransaction, so the update is applied only
            // if the action returns normally.
            new BLPrpJCoinsRefRecAction().update(dbManager, prpJCoinsRefRecDto);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            // Undoes the update on any exception, then rethrows it so the caller sees the original
            // failure.
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            // The connection is closed on every path, including after a rollback.
            dbManager.close();
        }
    }
}
