/*
 * Gives callers one-call access to PrpCdangerMain records: a paged search by SQL condition text, a
 * lookup by unit certificate number and danger number, and an update. Each method opens a
 * DBManager on the name found under AppConfig key sysconst.REINS_JNDI and passes it to a fresh
 * BLPrpCdangerMainAction; nothing is kept between calls, so two calls never share a transaction.
 */
package com.sylarix.reins.out.mergeDanger.bl.facade;

import com.sylarix.reins.out.mergeDanger.bl.action.domain.BLPrpCdangerMainAction;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 业务对象Facade的Base类：PrpCdangerMain。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLPrpCdangerMainFacadeBase {

    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // finally runs after the PageRecord is built, so the connection is already closed by
            // the time the caller uses the result.
            return new BLPrpCdangerMainAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    public PrpCdangerMainDto findByPrimaryKey(String unitCertiNo, int dangerNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpCdangerMainAction().findByPrimaryKey(dbManager, unitCertiNo, dangerNo);
        } finally {
            dbManager.close();
        }
    }

    public void update(PrpCdangerMainDto prpCdangerMainDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLPrpCdangerMainAction().update(dbManager, prpCdangerMainDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            // Rethrowing the caught exception after the rollback lets the caller see the original
            // failure rather than a wrapper.
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
