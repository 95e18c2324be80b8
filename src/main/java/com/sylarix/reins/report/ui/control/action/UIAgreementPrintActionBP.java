/*
 * Runs the BP agreement summary query: the single method passes treaty, section, print type,
 * currency and accounting period to one command and returns its result.
 */
package com.sylarix.reins.report.ui.control.action;

import com.sylarix.reins.report.ui.model.AgreementSummaryCommandBP;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class UIAgreementPrintActionBP {

    public Collection getAgreementSummaryListBP(String treatyno,
                                                String sectionNo,
                                                String printType,
                                                String currency,
                                                String accperiod)throws SQLException, Exception{
        AgreementSummaryCommandBP agreementSummaryCommand =
                new AgreementSummaryCommandBP(treatyno,sectionNo, printType, currency, accperiod);
        // The execute result must be an ArrayList or null, or this cast throws ClassCastException.
        return (ArrayList) agreementSummaryCommand.execute();
    }

}
