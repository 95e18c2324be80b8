/*
 * Produces the treaty repayment detail used for printing. The single method opens a DBManager on
 * the sysconst.REINS_JNDI data source, passes every argument to
 * BLPrintIndividAction.prepareAccTtyReendor in the same order along with the manager, and closes
 * the manager in a finally block. Exceptions are rethrown unchanged.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLPrintIndividAction;
import com.sylarix.reins.out.dto.custom.AccTtyReendorPrintDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * 条约还款明细的门面类
 *
 */
public class BLAccTtyReendorPrintFacade {

    /**
     * The constructor is empty and the class has no fields, so every instance behaves the same
     * way.
     */
    public BLAccTtyReendorPrintFacade() {
    }

    /**
     * 获取分保还款明细Dto
     * @param treatyNo
     * @param startDate
     * @param endDate
     * @param accPeriod
     * @param comCode
     * @param businessFlag
     * @param sectionNo
     * @param userCode
     * @param includeSubCom
     * @return AccTtyReendorPrintDto
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public AccTtyReendorPrintDto prepareAccTtyReendor(String treatyNo, String startDate, String endDate, String accPeriod,
            String comCode, String businessFlag, String sectionNo, String userCode, String includeSubCom) throws UserException,
            SQLException, Exception {
        // This is returned only after the action finishes. When the action fails, the method
        // throws instead of returning null.
        AccTtyReendorPrintDto accTtyReendorPrintDto = null;
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The nine String filters keep the order of this method's own parameters, and the open
            // manager goes last.
            accTtyReendorPrintDto = new BLPrintIndividAction().prepareAccTtyReendor(treatyNo, startDate, endDate, accPeriod, comCode,
                    businessFlag, sectionNo, userCode, includeSubCom, dbManager);
        } catch (UserException usse) {
            throw usse;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception ex) {
            throw ex;
        } finally {
            // close is called on success and on failure alike, including when open itself throws.
            dbManager.close();
        }
        return accTtyReendorPrintDto;
    }
}
