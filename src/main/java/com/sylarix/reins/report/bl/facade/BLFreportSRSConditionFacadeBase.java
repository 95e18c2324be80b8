/*
 * Offers two reads through BLFreportSRSConditionAction: a conditional query and a lookup by
 * taskCode. Each call opens its own DBManager on the sysconst.REINS_JNDI data source and closes it
 * in finally, even when the action throws. No transaction is used.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.domain.BLFreportSRSConditionAction;
import com.sylarix.reins.report.dto.domain.FreportSRSConditionDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是FreportSRSCondition的业务对象Facade基类
 */
public class BLFreportSRSConditionFacadeBase {

    public BLFreportSRSConditionFacadeBase() {
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFreportSRSConditionAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键查找一条数据
     */
    public FreportSRSConditionDto findByPrimaryKey(String taskCode) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // taskCode is the whole key, so at most one DTO comes back. The DTO is built before
            // close runs.
            return new BLFreportSRSConditionAction().findByPrimaryKey(dbManager, taskCode);
        } finally {
            dbManager.close();
        }
    }
}
