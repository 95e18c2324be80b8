/*
 * Reads FhFinalReins data for callers that hold no connection, either by its three-part key or by
 * condition. Both methods pass a DBManager opened from the sysconst.REINS_JNDI setting to a new
 * BLFhFinalReinsAction and begin no transaction.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhFinalReinsAction;
import com.sylarix.reins.out.dto.domain.FhFinalReinsDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FhFinalReins。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhFinalReinsFacadeBase {

    public FhFinalReinsDto findByPrimaryKey(String treatyNo, String reinsCode, String fReinsCode) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The key is passed in the order treatyNo, reinsCode, fReinsCode, so callers must keep
            // that order.
            return new BLFhFinalReinsAction().findByPrimaryKey(dbManager, treatyNo, reinsCode, fReinsCode);
        } finally {
            dbManager.close();
        }
    }

    public Collection findByConditions(String condition) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhFinalReinsAction().findByConditions(dbManager, condition);
        } finally {
            dbManager.close();
        }
    }
}
