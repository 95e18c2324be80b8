/*
 * Facade for the BLAgreementPrintActionBP summary lists. Each call opens a DBManager on the
 * sysconst.REINS_JNDI data source, begins a transaction and calls the action. It rolls back and
 * rethrows on any exception and always closes the connection in finally. The two methods differ
 * only in the reinsCodeChuan filter that the newer list adds.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.custom.BLAgreementPrintActionBP;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLAgreementPrintFacadeBP {

    /**
     * 汇总打印列表
     * @throws Exception
     * @return Collection
     */
    public Collection getAgreementSummaryBPList(String treatyno, String sectionNo,
                                             String printType, String currency,
                                             String accperiod) throws
            Exception {
        Collection collection = new ArrayList();
        DBManager dbManager = new DBManager();
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            dbManager.beginTransaction();
            BLAgreementPrintActionBP blaction = new BLAgreementPrintActionBP();
            // Arguments are forwarded in declaration order with the connection last; sectionNo
            // narrows the summary within the treaty.
            collection = blaction.getAgreementSummaryList(treatyno, sectionNo,printType,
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
     * 汇总打印列表
     * @throws Exception
     * @return Collection
     */
    public Collection getAgreementSummaryBPNewList(String treatyNo, String sectionNo,
                                             String printType, String currency,
                                             String accperiod, String reinsCodeChuan ) throws
            Exception {
        Collection collection = new ArrayList();
        DBManager dbManager = new DBManager();
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            dbManager.beginTransaction();
            BLAgreementPrintActionBP blaction = new BLAgreementPrintActionBP();
            // Adds reinsCodeChuan as an extra filter, passed just before the connection; the rest
            // of the handling matches the list above.
            collection = blaction.getAgreementSummaryNewList(treatyNo, sectionNo,printType,
                                                       currency,accperiod,reinsCodeChuan,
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
