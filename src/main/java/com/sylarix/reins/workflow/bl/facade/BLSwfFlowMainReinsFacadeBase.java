/*
 * Each call opens its own connection to sysconst.DBJNDI, delegates the read to
 * BLSwfFlowMainReinsAction, and closes the connection in finally whether or not the action
 * succeeds. Both methods only read, so no transaction is started.
 */
package com.sylarix.reins.workflow.bl.facade;

import com.sylarix.reins.workflow.bl.action.domain.BLSwfFlowMainReinsAction;
import com.sylarix.reins.workflow.dto.domain.SwfFlowMainReinsDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * SwfFlowMainReins再保工作流主表的业务处理基类: 每个方法打开自己的DBJNDI连接
 */
public class BLSwfFlowMainReinsFacadeBase {
    public BLSwfFlowMainReinsFacadeBase() {
    }

    /**
     * 按主键查询, 没有时返回null
     */
    public SwfFlowMainReinsDto findByPrimaryKey(String flowID) throws Exception {
        DBManager dbManager = new DBManager();
        SwfFlowMainReinsDto result = null;
        try {
            // The work-flow tables are reached through sysconst.DBJNDI, not the REINS_JNDI source
            // the reinsurance facades use.
            dbManager.open(AppConfig.get("sysconst.DBJNDI"));
            result = new BLSwfFlowMainReinsAction().findByPrimaryKey(dbManager, flowID);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按条件查询记录数
     */
    public int getCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        int result = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.DBJNDI"));
            // On failure the exception propagates, so the initial 0 is never returned for a failed
            // count.
            result = new BLSwfFlowMainReinsAction().getCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
        return result;
    }
}
