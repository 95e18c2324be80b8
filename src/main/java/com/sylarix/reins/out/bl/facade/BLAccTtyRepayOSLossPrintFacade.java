/*
 * Produces the outstanding repayment-claims detail for a treaty, used for printing. The method
 * opens a DBManager on the sysconst.REINS_JNDI data source and delegates to
 * BLPrintIndividAction.prepareAccTtyRepayOSLoss. Unlike the other facades here, it has a single
 * catch that rolls the manager back before rethrowing, and the finally block then closes it.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLPrintIndividAction;
import com.sylarix.reins.out.dto.custom.AccTtyRepayOSLossPrintDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

/**
 * 条约应还款赔款的门面类
 *
 */
public class BLAccTtyRepayOSLossPrintFacade {

    public BLAccTtyRepayOSLossPrintFacade() {
    }

    /**
     * 获取分保应还款赔款明细Dto
     * @param treatyNo
     * @param startDate
     * @param endDate
     * @param accPeriod
     * @param comCode
     * @param businessFlag
     * @param sectionNo
     * @param userCode
     * @param includeSubCom
     * @return AccTtyRepayOSLossPrintDto
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public AccTtyRepayOSLossPrintDto prepareAccTtyRepayOSLoss(String treatyNo, String startDate, String endDate, String accPeriod,
            String comCode, String businessFlag, String sectionNo, String userCode, String includeSubCom) throws UserException,
            SQLException, Exception {
        AccTtyRepayOSLossPrintDto accTtyRepayOSLossPrintDto = null;
        Collection floRepayDtoList = null;
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The action receives the treaty, the dates, the period, the list declared above and
            // sectionNo, along with the open manager.
            accTtyRepayOSLossPrintDto = new BLPrintIndividAction().prepareAccTtyRepayOSLoss(treatyNo, startDate, endDate, accPeriod,
                    floRepayDtoList, sectionNo, dbManager);
        } catch (Exception ex) {
            // The rollback runs before the finally block's close, so any work the action did on
            // this connection is undone before the connection is released. It also runs when open
            // itself fails.
            dbManager.rollbackTransaction();
            throw ex;
        } finally {
            // Because close comes after the rollback in the catch block, a failed call is rolled
            // back first and then closed.
            dbManager.close();
        }
        return accTtyRepayOSLossPrintDto;
    }
}
