/*
 * Reads and updates PrpCdangerUnit records through BLPrpCdangerUnitAction. Lookups by key, by
 * wherePart and by page run on a plain connection; update alone is wrapped in a transaction. Each
 * method builds its own DBManager on the sysconst.REINS_JNDI data source, so no state carries
 * between calls.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerUnitAction;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：PrpCdangerUnit。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLPrpCdangerUnitFacadeBase {

    /**
     * The key is policyNo plus the int dangerNo, passed to the action in that order.
     */
    public PrpCdangerUnitDto findByPrimaryKey(String policyNo, int dangerNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpCdangerUnitAction().findByPrimaryKey(dbManager, policyNo, dangerNo);
        } finally {
            dbManager.close();
        }
    }

    /**
     * commitTransaction runs only if the action's update returns. Otherwise the catch rolls back
     * and rethrows, and close follows in every case.
     */
    public void update(PrpCdangerUnitDto prpCdangerUnitDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLPrpCdangerUnitAction().update(dbManager, prpCdangerUnitDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * wherePart goes to the action untouched. The paged overload below returns a PageRecord
     * instead of a collection.
     */
    public Collection findByConditions(String wherePart) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpCdangerUnitAction().findByConditions(dbManager, wherePart);
        } finally {
            dbManager.close();
        }
    }

    /**
     * curPage and pageSize are forwarded unchecked, so zero or negative values reach the action as
     * given.
     */
    public PageRecord findByConditions(String wherePart, int curPage, int pageSize) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpCdangerUnitAction().findByConditions(dbManager, wherePart, curPage, pageSize);
        } finally {
            dbManager.close();
        }
    }
}
