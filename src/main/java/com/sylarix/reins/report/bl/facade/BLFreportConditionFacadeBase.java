/*
 * Gives callers access to BLFreportConditionAction with the connection handled for them. Each
 * method opens a fresh DBManager on the sysconst.REINS_JNDI data source, delegates to a new
 * action, and closes the manager in finally. Reads run without an explicit transaction. The two
 * update methods wrap the action in begin and commit, roll back on any exception and rethrow it. A
 * failed update therefore leaves no partial change and still reaches the caller. Nothing is kept
 * between calls.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.domain.BLFreportConditionAction;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是FreportCondition的业务对象Facade基类
 */
public class BLFreportConditionFacadeBase {

    public BLFreportConditionFacadeBase() {
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String sCondition) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The collection is returned after the finally closes the connection, so the action
            // must have read every row already.
            return new BLFreportConditionAction().findByConditions(dbManager, sCondition);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按条件查询多条数据
     */
    public PageRecord findByConditions(String sCondition, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // pageNo and rowsPerPage pass through unchanged. The action builds the PageRecord on
            // the still-open connection.
            return new BLFreportConditionAction().findByConditions(dbManager, sCondition, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键查找一条数据
     */
    public FreportConditionDto findByPrimaryKey(String taskCode) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFreportConditionAction().findByPrimaryKey(dbManager, taskCode);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 查询满足条件的记录数
     */
    public int getCount(String sCondition) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFreportConditionAction().getCount(dbManager, sCondition);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键更新一条数据
     */
    public void update(FreportConditionDto freportConditionDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The transaction begins after open and before the action, so the update and the
            // commit belong to one unit.
            dbManager.beginTransaction();
            new BLFreportConditionAction().update(dbManager, freportConditionDto);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            // Rollback happens before the finally's close, and the original exception is rethrown
            // unchanged.
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 调用BLFreportConditionAction.update1
     */
    public void update1(String sCondition, String value) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // sCondition and value pass through untouched. Their meaning comes from the action's
            // update1, inside the same begin/commit/rollback frame as update.
            new BLFreportConditionAction().update1(dbManager, sCondition, value);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }
    }
}
