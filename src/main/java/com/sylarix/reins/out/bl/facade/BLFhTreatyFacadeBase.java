/*
 * Read access to FhTreaty. Each method opens a DBManager on the sysconst.REINS_JNDI data source,
 * delegates to a new BLFhTreatyAction and closes the manager in finally. No transaction is started
 * since nothing is written, and no state is kept between calls.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FhTreaty。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhTreatyFacadeBase {

    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhTreatyAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Fetches one treaty by treatyNo. The connection is closed before the DTO reaches the caller.
     */
    public FhTreatyDto findByPrimaryKey(String treatyNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhTreatyAction().findByPrimaryKey(dbManager, treatyNo);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Paged form of the query above. pageNo and rowsPerPage are not checked here, so zero or
     * negative values reach the action as given.
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhTreatyAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }
}
