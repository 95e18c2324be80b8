/*
 * Handles claim records for callers. Paged search and row count go to BLFloPayAction; a full claim
 * is read and saved as a PayDto through BLPayAction; a treaty's payment date comes from
 * BLFsoReplanAction. Each method opens a DBManager on the sysconst.REINS_JNDI data source and
 * closes it in finally. Only logOff and save start a transaction: it is committed after the action
 * returns, or rolled back before the exception is rethrown.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLPayAction;
import com.sylarix.reins.out.bl.action.domain.BLFloPayAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.dto.custom.PayDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * A facade class that client access BLPay.
 * This class only provide the client the interfaces that they want to access
 */
public class BLPayFacade {
    /**赔案：得到paging*/
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws SQLException, Exception {
        // pageNo and rowsPerPage are forwarded to BLFloPayAction unchecked. The PageRecord is
        // produced before close runs.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFloPayAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**赔案：按赔案号查询*/
    public PayDto findByPK(String floPayClaimNo) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        // The return is reached only when findByPK completes, so null is returned only if the
        // action itself returns null.
        PayDto payDto = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // BLPayAction takes the claim number first and the DBManager last, the reverse of the
            // domain actions' argument order.
            payDto = new BLPayAction().findByPK(floPayClaimNo, dbManager);
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
        // Returned after the finally block, so the connection is already closed when the caller
        // gets the PayDto.
        return payDto;
    }

    /**赔案：取合约的付款日期*/
    public DateTime getPayDate(String treatyNo, String damageDate) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        DateTime payDate = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // damageDate is passed as a String together with treatyNo. BLFsoReplanAction decides
            // how it is read and which date is returned.
            payDate = new BLFsoReplanAction().getPayDate(treatyNo, damageDate, dbManager);
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
        return payDate;
    }

    /**赔案：得到有效记录数*/
    public int getRowsCount(String conditions) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        // The return is reached only after getCount succeeds, so any value returned, 0 included,
        // comes from the action.
        int rowsCount = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            rowsCount = new BLFloPayAction().getCount(dbManager, conditions);
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
        return rowsCount;
    }

    /**赔案：logoff*/
    public void logOff(String claimNo) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFloPayAction().logOff(dbManager, claimNo);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // Also runs if open or beginTransaction fails. An exception thrown by
            // rollbackTransaction would propagate in place of e.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**赔案：保存*/
    public void save(PayDto payDto) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Everything BLPayAction.save writes for this PayDto goes through the one transaction
            // begun above, so it is committed only if save returns normally.
            new BLPayAction().save(payDto, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
