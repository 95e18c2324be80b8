/*
 * Gives callers one-call access to the Temp_operate_result table. Every call opens a new DBManager
 * on the data source named by the sysconst.REINS_JNDI setting and hands it to a new
 * BLTemp_operate_resultAction. Deletes and inserts run in a transaction that is committed on
 * success, or rolled back on any exception, which is then rethrown. The query runs without a
 * transaction, and the connection is closed in every case.
 */
package com.sylarix.reins.temptable.bl.facade;

import com.sylarix.reins.temptable.bl.action.domain.BLTemp_operate_resultAction;
import com.sylarix.reins.temptable.dto.domain.Temp_operate_resultDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * Temp_operate_result操作结果临时表的业务处理基类: 每个方法打开自己的REINS连接, 写操作在一个事务中
 */
public class BLTemp_operate_resultFacadeBase {
    public BLTemp_operate_resultFacadeBase() {
    }

    /**
     * 按条件删除
     */
    public void deleteByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Runs inside the transaction opened above, so the deleted rows stay deleted only if
            // commitTransaction is reached.
            new BLTemp_operate_resultAction().deleteByConditions(dbManager, conditions);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // The rollback runs before the close in finally, so partial work is undone on the same
            // connection before it is released.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 插入一条记录
     */
    public void insert(Temp_operate_resultDto temp_operate_resultDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLTemp_operate_resultAction().insert(dbManager, temp_operate_resultDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按条件查询
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The finally block closes the connection after the action has returned its collection
            // and before the caller receives it.
            return new BLTemp_operate_resultAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }
}
