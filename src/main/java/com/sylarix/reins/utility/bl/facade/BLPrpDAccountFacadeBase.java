/*
 * Exposes PrpDAccount operations, each on its own DBManager, which is opened against the data
 * source named by sysconst.REINS_JNDI and closed in finally. Deletes and updates go through
 * BLPrpDAccountAction inside a transaction that is committed on success, or rolled back with the
 * exception rethrown. Reads call the action without a transaction. isExist alone skips the action
 * and runs a prepared count statement directly, and no connection or state is kept between calls.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccountAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.Collection;

/**
 * PrpDAccount接受人帐户的业务处理基类: 每个方法打开自己的REINS连接, 写操作在一个事务中
 */
public class BLPrpDAccountFacadeBase {
    public BLPrpDAccountFacadeBase() {
    }

    /**
     * 按主键删除
     */
    public void delete(String reinsCode, int serialNo) throws Exception {
        // Because each call creates its own DBManager, this delete cannot join a transaction the
        // caller already holds; it commits on its own.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLPrpDAccountAction().delete(dbManager, reinsCode, serialNo);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // The rollback runs before the close in finally, and then the original exception is
            // rethrown unchanged.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按条件查询
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        Collection result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // result is assigned inside try and returned after finally has closed the connection;
            // if the action throws, the exception propagates and nothing is returned.
            result = new BLPrpDAccountAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按条件分页查询
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        PageRecord result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Returns the action's PageRecord rather than a bare collection; the action does the
            // paging, and this method only supplies and releases the connection.
            result = new BLPrpDAccountAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按主键查询, 没有时返回null
     */
    public PrpDAccountDto findByPrimaryKey(String reinsCode, int serialNo) throws Exception {
        DBManager dbManager = new DBManager();
        PrpDAccountDto result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLPrpDAccountAction().findByPrimaryKey(dbManager, reinsCode, serialNo);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 更新一条记录
     */
    public void update(PrpDAccountDto prpDAccountDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLPrpDAccountAction().update(dbManager, prpDAccountDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按条件删除
     */
    public void deleteByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLPrpDAccountAction().deleteByConditions(dbManager, conditions);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按条件查询记录数
     */
    public int getRowsCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        int result = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Delegates to the action's getCount, so despite the different name the result is the
            // plain row count for the conditions.
            result = new BLPrpDAccountAction().getCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 是否已有该接受人该币别的帐户
     * @param classCode 险类(帐户不分险类, 不参与判断)
     * @return 存在返回true
     */
    public boolean isExist(String reinsCode, String classCode, String currency) throws Exception {
        DBManager dbManager = new DBManager();
        int count = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Bound by reinsCode and currency only, so any matching row counts; for example, two
            // account rows in one currency give 2 and therefore true.
            dbManager.prepareStatement("Select count(*) From PrpDAccount Where ReinsCode = ? And Currency = ?");
            dbManager.setString(1, reinsCode);
            dbManager.setString(2, currency);
            ResultSet rs = dbManager.executePreparedQuery();
            // count(*) returns one row, so next() is not checked; count is 0 only when no row
            // matches.
            rs.next();
            count = dbManager.getInt(rs, 1);
            rs.close();
        } finally {
            dbManager.close();
        }
        // Evaluated after finally has closed the connection; a failed query throws rather than
        // returning false.
        return count > 0;
    }
}
