/*
 * Runs the newer BP agreement summary query, which adds a reinsurer code string to the BP filters;
 * the one method builds the command, executes it and returns its rows.
 */
package com.sylarix.reins.report.ui.control.action;

import com.sylarix.reins.report.ui.model.AgreementSummaryCommandBPNew;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class UIAgreementPrintActionBPNew {

    public Collection getAgreementSummaryListBPNew(String treatyNo,
                                                   String sectionNo,
                                                   String printType,
                                                   String currency,
                                                   String accperiod,
                                                   String reinsCodeChuan
                                                   ) throws SQLException, Exception{
        // reinsCodeChuan is passed through as received; UIAgreementPrintFacadeBP takes it straight
        // from the reinsCode request parameter as a comma-separated list.
        AgreementSummaryCommandBPNew agreementSummaryCommandBPNew =
                new AgreementSummaryCommandBPNew(treatyNo, sectionNo, printType, currency, accperiod, reinsCodeChuan);
        return (ArrayList) agreementSummaryCommandBPNew.execute();
    }

}
