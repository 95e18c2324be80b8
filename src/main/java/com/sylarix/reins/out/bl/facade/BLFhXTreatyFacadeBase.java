/*
 * Pages through FhXTreaty records by delegating to BLFhXTreatyAction over a DBManager that is
 * opened on the sysconst.REINS_JNDI data source for one call only.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 业务对象Facade的Base类：FhXTreaty。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhXTreatyFacadeBase {

    /**
     * pageNo and rowsPerPage reach the action unchecked, so zero or negative values arrive as
     * given. The PageRecord is built before the finally block closes the connection.
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhXTreatyAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }
}
