/*
 * Each method opens a connection to sysconst.DBJNDI, hands it to BLSwfLogReinsAction and closes it
 * in finally, so no connection outlives a call. All methods only read and start no transaction.
 * Two consecutive calls can therefore see different data if logs change between them.
 */
package com.sylarix.reins.workflow.bl.facade;

import com.sylarix.reins.workflow.bl.action.domain.BLSwfLogReinsAction;
import com.sylarix.reins.workflow.dto.domain.SwfLogReinsDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * SwfLogReins再保工作流节点日志的业务处理: 每个方法打开自己的连接
 */
public class BLSwfLogReinsFacade {
    public BLSwfLogReinsFacade() {
    }

    /**
     * 按条件查询流程, 每个流程一条
     */
    public PageRecord findDistinctFlowInfo(String conditions, String status, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        PageRecord result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.DBJNDI"));
            // status is passed to the action alongside the conditions; this facade does not
            // interpret it.
            result = new BLSwfLogReinsAction().findDistinctFlowInfo(dbManager, conditions, status, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 查询节点日志, 包括已结束流程的节点日志
     */
    public PageRecord findAllStatusByConditions(String swflogConditions, String swflogStoreConditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        PageRecord result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.DBJNDI"));
            // Both condition strings and the paging values pass through unchanged, in the same
            // order.
            result = new BLSwfLogReinsAction().findAllStatusByConditions(dbManager, swflogConditions, swflogStoreConditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按条件查询节点日志
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        Collection result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.DBJNDI"));
            result = new BLSwfLogReinsAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按主键查询节点日志, 没有时返回null
     */
    public SwfLogReinsDto findByPrimaryKey(String flowID, int logNo) throws Exception {
        DBManager dbManager = new DBManager();
        SwfLogReinsDto result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.DBJNDI"));
            result = new BLSwfLogReinsAction().findByPrimaryKey(dbManager, flowID, logNo);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 流程下一个节点日志的编号(最大日志编号加1), 没有日志时为1
     */
    public int getMaxLogNo(String flowID) throws Exception {
        DBManager dbManager = new DBManager();
        int result = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.DBJNDI"));
            // The action computes the number; this facade only opens and closes the connection
            // around it.
            result = new BLSwfLogReinsAction().getMaxLogNo(dbManager, flowID);
        } finally {
            dbManager.close();
        }
        return result;
    }
}
