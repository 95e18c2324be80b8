/*
 * Reads FhSection rows. The one method opens a DBManager on the data source named by
 * sysconst.REINS_JNDI and passes it with the condition text to a fresh BLFhSectionAction. The
 * action's Collection is returned, and the manager is closed in finally even on failure.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FhSection。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhSectionFacadeBase {

    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhSectionAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }
}
