/*
 * Base facade for FhRiskConfig rows, using the same pattern as the category facade. Every method
 * opens its own DBManager on sysconst.REINS_JNDI, delegates to a new BLFhRiskConfigAction and
 * closes the connection in finally. deleteByConditions and insertAll each run in one transaction,
 * which is committed on success and rolled back and rethrown on failure. The two findByConditions
 * overloads differ only in paging: one returns a PageRecord for a page, the other a Collection of
 * every match.
 */
package com.sylarix.reins.common.bl.facade;

import com.sylarix.reins.common.bl.action.domain.BLFhRiskConfigAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * FhRiskConfig概算风险配置的业务处理基类: 每个方法打开自己的REINS连接, 写操作在一个事务中
 */
public class BLFhRiskConfigFacadeBase {
    public BLFhRiskConfigFacadeBase() {
    }

    /**
     * 按条件删除
     */
    public void deleteByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The conditions text is passed to the action unchanged, so the rows deleted are
            // whatever that where clause matches.
            new BLFhRiskConfigAction().deleteByConditions(dbManager, conditions);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按条件分页查询
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        PageRecord result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLFhRiskConfigAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按条件查询
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        Collection result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLFhRiskConfigAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 批量插入
     */
    public void insertAll(ArrayList fhRiskConfigDtoList) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The whole list goes through one action call inside one transaction, so an exception
            // on any element also rolls back the elements already inserted.
            new BLFhRiskConfigAction().insertAll(dbManager, fhRiskConfigDtoList);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
