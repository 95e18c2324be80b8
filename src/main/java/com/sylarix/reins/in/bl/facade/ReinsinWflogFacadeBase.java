/*
 * Runs a caller-built condition through DBReinsinWflog and returns the rows found as a Collection.
 * The connection is opened by the JNDI name held in the sysconst.REINS_JNDI setting.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.in.resource.dtofactory.domain.DBReinsinWflog;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是ReinsinWflog的业务对象Facade基类
 */
public class ReinsinWflogFacadeBase {

    public ReinsinWflogFacadeBase() {
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new DBReinsinWflog(dbManager).findByConditions(conditions);
        } finally {
            // Sits in finally, so close is called whether or not the query throws.
            dbManager.close();
        }
    }
}
