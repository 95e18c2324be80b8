/*
 * Reads FhCommRateSub rows by condition and updates one row, for callers that hold no connection.
 * Both methods pass a DBManager opened from the sysconst.REINS_JNDI setting to a new
 * BLFhCommRateSubAction.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhCommRateSubAction;
import com.sylarix.reins.out.dto.domain.FhCommRateSubDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FhCommRateSub。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhCommRateSubFacadeBase {

    public Collection findByConditions(String condition) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhCommRateSubAction().findByConditions(dbManager, condition);
        } finally {
            dbManager.close();
        }
    }

    public void update(FhCommRateSubDto fhCommRateSubDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhCommRateSubAction().update(dbManager, fhCommRateSubDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // The update is undone before the exception goes back to the caller, so a failed
            // update leaves no partial change from this call.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
