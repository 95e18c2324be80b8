/*
 * Provides audit and claims-recovery detail lists for printing. Each method opens its own
 * DBManager on the sysconst.REINS_JNDI data source and delegates to an action, closing the manager
 * in a finally block. prepareAccTtyRepolicy uses BLPrintIndividAction, while the three getAccFR
 * methods use BLAccTtyRepolicyPrintAction with an identical argument list: dates, treatyNo,
 * sectionNo, reinsCode and addSQL. All exceptions are rethrown unchanged.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLAccTtyRepolicyPrintAction;
import com.sylarix.reins.out.bl.action.custom.BLPrintIndividAction;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 分保业务审核清单的门面类
 *
 */
public class BLAccTtyRepolicyPrintFacade {

    /**
     * The constructor is empty and the class has no fields, so calls share nothing.
     */
    public BLAccTtyRepolicyPrintFacade() {
    }

    /**
     * 获取分保业务审核清单Dto
     * @param uwyear
     * @param startDate
     * @param endDate
     * @param businessFlag
     * @param sectionNo
     * @return AccTtyRepolicyPrintDto Collection
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public Collection prepareAccTtyRepolicy(String uwyear, String startDate, String endDate, String businessFlag,
            String sectionNo) throws UserException, SQLException, Exception {
        // The empty list is overwritten by the action's result, so the caller gets the action's
        // collection and never this instance.
        Collection accTtyRepolicyDtoList = new ArrayList();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The five filters are forwarded in their declared order, and the open manager is
            // passed last.
            accTtyRepolicyDtoList = new BLPrintIndividAction().prepareAccTtyRepolicy(uwyear, startDate, endDate, businessFlag,
                    sectionNo, dbManager);
        } catch (UserException usse) {
            throw usse;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception ex) {
            throw ex;
        } finally {
            dbManager.close();
        }
        return accTtyRepolicyDtoList;
    }

    /**
     * 摊回赔款明细
     * @param startDate
     * @param endDate
     * @param treatyNo
     * @param sectionNo
     * @param reinsCode
     * @param addSQL
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public Collection getAccFRDetail(String startDate, String endDate, String treatyNo, String sectionNo, String reinsCode,
            String addSQL) throws SQLException, Exception {
        // As in prepareAccTtyRepolicy, the caller gets the action's collection and never this
        // empty starting list.
        Collection accFRDetailList = new ArrayList();
        // A new action is created on each call, so there is no state carried between calls.
        BLAccTtyRepolicyPrintAction blAccTtyRepolicyPrintAction = new BLAccTtyRepolicyPrintAction();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // addSQL is passed to the action unchanged, after reinsCode, and the facade does not
            // inspect or alter it.
            accFRDetailList = blAccTtyRepolicyPrintAction.getAccFRDetail(startDate, endDate, treatyNo, sectionNo,
                    reinsCode, addSQL, dbManager);
        } catch (UserException usse) {
            throw usse;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception ex) {
            throw ex;
        } finally {
            // The manager is closed whether getAccFRDetail returns normally or throws.
            dbManager.close();
        }
        return accFRDetailList;
    }

    /**
     * 已摊回赔款明细
     * @param startDate
     * @param endDate
     * @param treatyNo
     * @param sectionNo
     * @param reinsCode
     * @param addSQL
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public Collection getAccFRRepayDetail(String startDate, String endDate, String treatyNo, String sectionNo, String reinsCode,
            String addSQL) throws SQLException, Exception {
        // This is replaced by the action's result, so the empty list is never what gets returned.
        Collection accFRRepayDetailList = new ArrayList();
        BLAccTtyRepolicyPrintAction blAccTtyRepolicyPrintAction = new BLAccTtyRepolicyPrintAction();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The argument order is the same as in getAccFRDetail, so the two methods differ only
            // in which action method they call.
            accFRRepayDetailList = blAccTtyRepolicyPrintAction.getAccFRRepayDetail(startDate, endDate, treatyNo, sectionNo,
                    reinsCode, addSQL, dbManager);
        } catch (UserException usse) {
            throw usse;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception ex) {
            throw ex;
        } finally {
            // close runs on both the success path and the failure path.
            dbManager.close();
        }
        return accFRRepayDetailList;
    }

    /**
     * 应摊回赔款明细
     * @param startDate
     * @param endDate
     * @param treatyNo
     * @param sectionNo
     * @param reinsCode
     * @param addSQL
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public Collection getAccFRRepayDetailOutStanding(String startDate, String endDate, String treatyNo, String sectionNo,
            String reinsCode, String addSQL) throws SQLException, Exception {
        // This is replaced by the action's result, so the empty list is never what gets returned.
        Collection accFRRepayDetailOutStandingList = new ArrayList();
        BLAccTtyRepolicyPrintAction blAccTtyRepolicyPrintAction = new BLAccTtyRepolicyPrintAction();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The six filters are forwarded in the same order that the other two getAccFR methods
            // use.
            accFRRepayDetailOutStandingList = blAccTtyRepolicyPrintAction.getAccFRRepayDetailOutStanding(startDate, endDate,
                    treatyNo, sectionNo, reinsCode, addSQL, dbManager);
        } catch (UserException usse) {
            throw usse;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception ex) {
            throw ex;
        } finally {
            // The manager is closed whether the action returns normally or throws.
            dbManager.close();
        }
        return accFRRepayDetailOutStandingList;
    }

}
