/*
 * Wraps BLPrpDReinsAction so that each call opens its own DBManager on the data source named by
 * sysconst.REINS_JNDI and closes it in finally. Delete and update run inside a transaction, which
 * is committed on success or rolled back with the exception rethrown. Lookups and counts run
 * without a transaction. There are two query families, findByConditions and findByConditions1, and
 * each is offered paged as a PageRecord or unpaged as a Collection.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpDReinsAction;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * PrpDReins再保人的业务处理基类: 每个方法打开自己的REINS连接, 写操作在一个事务中
 */
public class BLPrpDReinsFacadeBase {
    public BLPrpDReinsFacadeBase() {
    }

    /**
     * 按主键删除
     */
    public void delete(String reinsCode) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLPrpDReinsAction().delete(dbManager, reinsCode);
            // Reached only after the action returns; any exception from the action skips the
            // commit and goes to the rollback below.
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
        Collection result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLPrpDReinsAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按条件分页查询
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        PageRecord result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The action builds the PageRecord from pageNo and rowsPerPage; this method only
            // supplies and releases the connection.
            result = new BLPrpDReinsAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按条件分页查询(findByConditions1)
     */
    public PageRecord findByConditions1(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        PageRecord result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLPrpDReinsAction().findByConditions1(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按条件查询(findByConditions1), 不分页
     */
    public Collection findByConditions1(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        Collection result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Calls the paged action with page 0 and 0 rows per page, then takes the collection
            // out of the returned PageRecord with getResult.
            result = new BLPrpDReinsAction().findByConditions1(dbManager, conditions, 0, 0).getResult();
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按主键查询, 没有时返回null
     */
    public PrpDReinsDto findByPrimaryKey(String reinsCode) throws Exception {
        DBManager dbManager = new DBManager();
        PrpDReinsDto result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Returns whatever the action returns; the connection is already closed when the
            // caller gets the DTO.
            result = new BLPrpDReinsAction().findByPrimaryKey(dbManager, reinsCode);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 更新一条记录
     */
    public void update(PrpDReinsDto prpDReinsDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Runs inside the transaction begun just above, so after a rollback none of this
            // update remains.
            new BLPrpDReinsAction().update(dbManager, prpDReinsDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按条件查询记录数
     */
    public int getCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        int result = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLPrpDReinsAction().getCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按条件查询记录数
     */
    public int getRowsCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        int result = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // getCount and getRowsCount both pass the same conditions to the action's getCount, so
            // they return the same number.
            result = new BLPrpDReinsAction().getCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
        return result;
    }
}
