/*
 * Produces the repaid-claims detail for a treaty, used for printing. The single method opens a
 * DBManager on the sysconst.REINS_JNDI data source, delegates to
 * BLPrintIndividAction.prepareAccTtyRepayLoss, and closes the manager in a finally block. Any
 * exception is rethrown unchanged.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLPrintIndividAction;
import com.sylarix.reins.out.dto.custom.AccTtyRepayLossPrintDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * 条约已还款赔款的门面类
 *
 */
public class BLAccTtyRepayLossPrintFacade {

    /**
     * The constructor is empty and there are no fields, so calls do not depend on one another.
     */
    public BLAccTtyRepayLossPrintFacade() {
    }

    /**
     * 获取分保已还款赔款Dto
     * @param treatyNo
     * @param startDate
     * @param endDate
     * @param sectionNo
     * @param accPeriod
     * @param comCode
     * @param businessFlag
     * @param userCode
     * @param includeSubCom
     * @return AccTtyRepayLossPrintDto
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public AccTtyRepayLossPrintDto prepareAccTtyRepayLoss(String treatyNo, String startDate, String endDate, String sectionNo,
            String accPeriod, String comCode, String businessFlag, String userCode, String includeSubCom) throws UserException,
            SQLException, Exception {
        // This holds the action's result and is returned only when no exception has occurred.
        AccTtyRepayLossPrintDto accTtyRepayLossPrintDto = null;
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // In this method sectionNo comes fourth, right after endDate, whereas in the reendor
            // and outstanding facades it comes later. It is forwarded in that same position.
            accTtyRepayLossPrintDto = new BLPrintIndividAction().prepareAccTtyRepayLoss(treatyNo, startDate, endDate, sectionNo,
                    accPeriod, comCode, businessFlag, userCode, includeSubCom, dbManager);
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
        return accTtyRepayLossPrintDto;
    }
}
