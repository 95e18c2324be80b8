/*
 * Gives callers one-call access to FhRiskCategory rows. Each method builds a fresh DBManager,
 * opens it on the data source named by the sysconst.REINS_JNDI setting, hands it to a new
 * BLFhRiskCategoryAction and closes it in finally, so no connection or state outlives a call. The
 * write methods, delete and insert, run between beginTransaction and commitTransaction, and on any
 * exception they roll back before rethrowing it. The read methods open no transaction. Because
 * every call has its own connection, two facade calls never share one transaction.
 */
package com.sylarix.reins.common.bl.facade;

import com.sylarix.reins.common.bl.action.domain.BLFhRiskCategoryAction;
import com.sylarix.reins.common.dto.domain.FhRiskCategoryDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * FhRiskCategory概算风险的业务处理: 每个方法打开自己的REINS连接, 写操作在一个事务中
 */
public class BLFhRiskCategoryFacade {
    public BLFhRiskCategoryFacade() {
    }

    /**
     * 按概算风险代码删除
     */
    public void delete(String riskCategoryCode) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // A new action object per call means nothing carries over between calls, and the
            // action does all its work on this one connection.
            new BLFhRiskCategoryAction().delete(dbManager, riskCategoryCode);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // Rollback runs before the exception is passed on, so a failed delete leaves the table
            // unchanged; close in finally then releases the connection whether commit or rollback
            // ran.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 插入一条概算风险
     */
    public void insert(FhRiskCategoryDto fhRiskCategoryDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhRiskCategoryAction().insert(dbManager, fhRiskCategoryDto);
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
            // The connection is closed in finally even when the query throws, and the result is
            // returned only after the close.
            result = new BLFhRiskCategoryAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按概算风险代码查询, 没有时返回null
     */
    public FhRiskCategoryDto findByPrimaryKey(String riskCategoryCode) throws Exception {
        DBManager dbManager = new DBManager();
        FhRiskCategoryDto result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLFhRiskCategoryAction().findByPrimaryKey(dbManager, riskCategoryCode);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按条件取最大序号
     */
    public int getMaxSerialNo(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        int result = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The initial 0 is never returned on its own: either the action's value is assigned or
            // the exception leaves the method.
            result = new BLFhRiskCategoryAction().getMaxSerialNo(dbManager, conditions);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 把概算风险代码转换为名称
     */
    public String transCodeToName(String riskCategoryCode) throws Exception {
        DBManager dbManager = new DBManager();
        String result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLFhRiskCategoryAction().transCodeToName(dbManager, riskCategoryCode);
        } finally {
            dbManager.close();
        }
        return result;
    }
}
