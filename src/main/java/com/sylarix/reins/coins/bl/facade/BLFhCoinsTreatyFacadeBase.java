/*
 * Wraps BLFhCoinsTreatyAction calls with one connection per call. The two reads open the
 * connection, delegate and close it. update also runs inside a transaction: it commits when the
 * action returns and rolls back on any exception before rethrowing it. The connection is always
 * closed in finally.
 */
package com.sylarix.reins.coins.bl.facade;

import com.sylarix.reins.coins.bl.action.domain.BLFhCoinsTreatyAction;
import com.sylarix.reins.coins.dto.domain.FhCoinsTreatyDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 这是FhCoinsTreaty的业务对象Facade基类
 */
public class BLFhCoinsTreatyFacadeBase {

    public BLFhCoinsTreatyFacadeBase() {
    }

    /**
     * 按条件查询多条数据
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // pageNo and rowsPerPage pass straight to the action, which builds the PageRecord.
            return new BLFhCoinsTreatyAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键查找一条数据
     */
    public FhCoinsTreatyDto findByPrimaryKey(String treatyNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // treatyNo alone is the key used for the lookup.
            return new BLFhCoinsTreatyAction().findByPrimaryKey(dbManager, treatyNo);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键更新一条数据
     */
    public void update(FhCoinsTreatyDto fhCoinsTreatyDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The transaction begins only after the connection is open, so the action's writes all
            // fall inside it.
            dbManager.beginTransaction();
            new BLFhCoinsTreatyAction().update(dbManager, fhCoinsTreatyDto);
            // Commit is reached only when the action returns normally; any exception skips to the
            // catch.
            dbManager.commitTransaction();
        } catch (Exception exception) {
            // Rolling back before rethrowing leaves none of the action's writes in place, and the
            // caller receives the original exception.
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            // Closing in finally releases the connection after commit and after rollback alike.
            dbManager.close();
        }
    }
}
