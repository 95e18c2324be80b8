/*
 * Provides entry points for agreement print lists. Each method opens its own DBManager on the data
 * source named by the sysconst.REINS_JNDI setting, begins a transaction and delegates to a new
 * BLAgreementPrintAction. The connection is always closed in finally. On an exception the
 * transaction is rolled back first and the exception is then rethrown. The detail, summary, band
 * and FBMX lists differ only in the action method called and the filter arguments passed, and
 * nothing is shared between calls.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.custom.BLAgreementPrintAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLAgreementPrintFacade {

    /**
     * 明细打印列表
     * @throws Exception
     * @return Collection
     */
    public Collection getAgreementDetailList(String treatyno,
                                           String classCode, String currency,
                                           String accperiod) throws
        Exception {
        Collection collection = new ArrayList();
        DBManager dbManager = new DBManager();
        // The connection is opened before the try block, so a failure to open propagates directly
        // without reaching the rollback or close below.
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            dbManager.beginTransaction();
            BLAgreementPrintAction blaction = new BLAgreementPrintAction();
            // The connection goes in last; the action runs its queries on it inside the
            // transaction begun above.
            collection = blaction.getAgreementDetailList(treatyno, classCode,
                                                       currency,
                                                       accperiod,
                                                       dbManager);
        } catch (Exception e) {
            // The rollback happens before the rethrow, so the caller receives the original
            // exception after the transaction has been undone; the finally block still closes the
            // connection.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }

        // Always the action's result, because any failure leaves the method through the rethrow
        // before this line.
        return collection;
    }
    /**
     * 汇总打印列表
     * @throws Exception
     * @return Collection
     */
    public Collection getAgreementSummaryList(String treatyno,
                                           String printType, String currency,
                                           String accperiod) throws
        Exception {
        Collection collection = new ArrayList();
        DBManager dbManager = new DBManager();
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            dbManager.beginTransaction();
            BLAgreementPrintAction blaction = new BLAgreementPrintAction();
            // The summary list is filtered by printType where the detail list uses classCode;
            // connection and transaction handling are the same.
            collection = blaction.getAgreementSummaryList(treatyno, printType,
                                                       currency,
                                                       accperiod,
                                                       dbManager);
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }

        return collection;
    }
    /**
     * 按金额段汇总打印列表
     * @throws Exception
     * @return Collection
     */
    public Collection getAgreementBandList(String treatyno, String printType,
                                           String classCode, String currency,
                                           String accperiod) throws
        Exception {
        Collection collection = new ArrayList();
        DBManager dbManager = new DBManager();
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            dbManager.beginTransaction();
            BLAgreementPrintAction blaction = new BLAgreementPrintAction();
            // The band list takes both printType and classCode in addition to treaty, currency and
            // period, all forwarded in the same order.
            collection = blaction.getAgreementBandList(treatyno, printType, classCode,
                                                       currency,accperiod,
                                                       dbManager);
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }

        return collection;
    }
    /**
     * 明细打印列表
     * @throws Exception
     * @return Collection
     */
    public Collection getAgreementDetailListFBMX(String uwYear,
                                             String classCode, String currency,
                                             String accperiod) throws
            Exception {
            Collection collection = new ArrayList();
            DBManager dbManager = new DBManager();
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            try {
                dbManager.beginTransaction();
                BLAgreementPrintAction blaction = new BLAgreementPrintAction();
                // This variant filters by uwYear instead of a treaty number, passing it as the
                // action's first argument under the same open, rollback and close pattern.
                collection = blaction.getAgreementDetailListFBMX(uwYear, classCode,
                                                           currency,accperiod,
                                                           dbManager);
            } catch (Exception e) {
                dbManager.rollbackTransaction();
                throw e;
            } finally {
                dbManager.close();
            }

            return collection;
        }
}
