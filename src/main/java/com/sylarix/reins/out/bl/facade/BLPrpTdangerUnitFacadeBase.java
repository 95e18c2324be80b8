/*
 * Exposes three reads and one write on BLPrpTdangerUnitAction, each on its own DBManager opened on
 * the data source named by sysconst.REINS_JNDI. The reads delegate and close. update places the
 * action call inside beginTransaction and commitTransaction, so nothing is kept unless the action
 * returns normally.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerUnitAction;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：PrpTdangerUnit。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLPrpTdangerUnitFacadeBase {

    /**
     * Returns the action's collection, with the connection already closed.
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpTdangerUnitAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Paged query through the action's findByConditionsForShow. pageNo and rowsPerPage pass
     * through unchecked, and the action builds the PageRecord.
     */
    public PageRecord findByConditionsForShow(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpTdangerUnitAction().findByConditionsForShow(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * The key is proposalNo with dangerNo, passed as given.
     */
    public PrpTdangerUnitDto findByPrimaryKey(String proposalNo, int dangerNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpTdangerUnitAction().findByPrimaryKey(dbManager, proposalNo, dangerNo);
        } finally {
            dbManager.close();
        }
    }

    /**
     * The commit is the last step inside try, so an exception from either the action or the commit
     * is caught. The rollback then runs before finally closes the connection.
     */
    public void update(PrpTdangerUnitDto prpTdangerUnitDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLPrpTdangerUnitAction().update(dbManager, prpTdangerUnitDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
