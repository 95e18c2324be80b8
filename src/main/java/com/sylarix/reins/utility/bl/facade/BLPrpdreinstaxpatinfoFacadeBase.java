/*
 * Each call wraps one BLPrpdreinstaxpatinfoAction operation in its own connection to
 * sysconst.REINS_JNDI. Delete, insert and update run inside a transaction that commits on success;
 * on any exception it rolls back and rethrows. findByPrimaryKey only reads and starts no
 * transaction. Each write commits on its own, so callers cannot group several of these writes into
 * one transaction.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpdreinstaxpatinfoAction;
import com.sylarix.reins.utility.dto.domain.PrpdreinstaxpatinfoDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * Prpdreinstaxpatinfo再保人纳税信息的业务处理基类: 每个方法打开自己的REINS连接, 写操作在一个事务中
 */
public class BLPrpdreinstaxpatinfoFacadeBase {
    public BLPrpdreinstaxpatinfoFacadeBase() {
    }

    /**
     * 按主键删除
     */
    public void delete(String taxpayercode) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The transaction begins only after open succeeds; if open itself fails, the catch
            // still calls rollbackTransaction before rethrowing.
            dbManager.beginTransaction();
            new BLPrpdreinstaxpatinfoAction().delete(dbManager, taxpayercode);
            // Commit is the last step in try, so an exception from the action skips it and reaches
            // the rollback.
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            // The original exception is rethrown unchanged, and the connection is still closed in
            // finally after the rollback.
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键查询, 没有时返回null
     */
    public PrpdreinstaxpatinfoDto findByPrimaryKey(String taxpayercode) throws Exception {
        DBManager dbManager = new DBManager();
        PrpdreinstaxpatinfoDto result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Read-only lookup, so no transaction is begun and there is nothing to roll back on
            // failure.
            result = new BLPrpdreinstaxpatinfoAction().findByPrimaryKey(dbManager, taxpayercode);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 插入一条记录
     */
    public void insert(PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The insert becomes visible to other connections only after the commit on the next
            // line.
            new BLPrpdreinstaxpatinfoAction().insert(dbManager, prpdreinstaxpatinfoDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 更新一条记录
     */
    public void update(PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLPrpdreinstaxpatinfoAction().update(dbManager, prpdreinstaxpatinfoDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
