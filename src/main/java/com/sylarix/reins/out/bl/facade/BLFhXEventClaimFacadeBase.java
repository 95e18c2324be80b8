/*
 * Stores FhXEventClaim rows in bulk. insertAll opens a DBManager on the sysconst.REINS_JNDI data
 * source and has a new BLFhXEventClaimAction write the whole list within one transaction.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhXEventClaimAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FhXEventClaim。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhXEventClaimFacadeBase {

    /**
     * One commit covers the entire list, so a failure on any element rolls back the rows written
     * before it and rethrows the exception.
     */
    public void insertAll(Collection fhXEventClaimDtoList) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhXEventClaimAction().insertAll(dbManager, fhXEventClaimDtoList);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
