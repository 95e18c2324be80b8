/*
 * Pages through and updates FsoReplan records via BLFsoReplanAction. Each call gets its own
 * DBManager on the sysconst.REINS_JNDI data source, so a page read and a later update run on
 * different connections.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 业务对象Facade的Base类：FsoReplan。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFsoReplanFacadeBase {

    /**
     * Paging arguments pass to the action unchanged.
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFsoReplanAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Nothing is held between calls, so the DTO must carry every value the action needs; this
     * method adds none. commitTransaction is reached only after update returns.
     */
    public void update(FsoReplanDto fsoReplanDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFsoReplanAction().update(dbManager, fsoReplanDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
