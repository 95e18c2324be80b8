/*
 * Fetches a single FloRepay record by its key through BLFloRepayAction. The DBManager is opened on
 * the sysconst.REINS_JNDI data source and closed before the result reaches the caller.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 业务对象Facade的Base类：FloRepay。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFloRepayFacadeBase {

    /**
     * repayNo is the whole key. The returned DTO, including whatever comes back for a missing key,
     * is what the action yields.
     */
    public FloRepayDto findByPrimaryKey(String repayNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFloRepayAction().findByPrimaryKey(dbManager, repayNo);
        } finally {
            dbManager.close();
        }
    }
}
