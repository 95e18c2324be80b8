/*
 * Gives callers FhPeriodState storage access without handling connections: each public method
 * builds a fresh DBManager on the data source named by the sysconst.REINS_JNDI setting and a fresh
 * BLFhPeriodStateAction, then hands the manager to the action. No fields are kept, so calls share
 * no state and may come in any order.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhPeriodStateAction;
import com.sylarix.reins.out.dto.domain.FhPeriodStateDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FhPeriodState。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhPeriodStateFacadeBase {

    /**
     * Writes the whole collection under one commit, so if any element fails, rows already written
     * through this manager are undone and none of the list is stored.
     */
    public void insertAll(Collection periodList) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhPeriodStateAction().insertAll(dbManager, periodList);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    public FhPeriodStateDto findByPrimaryKey(String treatyNo, String sectionNo, String accPeriod) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhPeriodStateAction().findByPrimaryKey(dbManager, treatyNo, sectionNo, accPeriod);
        } finally {
            dbManager.close();
        }
    }
}
