/*
 * Marks enquiry rows as verified through the DBManager inherited from the base class, passing
 * every caller value as a bound statement parameter.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFeoAcceptEnquiry extends DBFeoAcceptEnquiryBase {

    private static Logger logger = Logger.getLogger(DBFeoAcceptEnquiry.class);

    public DBFeoAcceptEnquiry(DBManager aDBManager) {
        super(aDBManager);
    }

    /**
     * Marks the enquiry with the given number and type as verified, with the verifier's code, the
     * remarks and the verify date (yyyy-mm-dd).
     */
    public void verifyAcceptEnquiry(final String enquiryNo, final String enquiryType,
                                    final String userCode, final String remarks,
                                    final String verifyDate)
            throws Exception {
        // Sets VerifyFlag to '1' on each row matching both enquiry number and type; verifyDate
        // must fit the yyyy-mm-dd mask that to_date parses.
        String balanceStatement = " Update FeoAcceptEnquiry Set VerifyFlag = '1', VerifyUserCode = ?,"
                + " Remarks = ?, VerifyDate = to_date(?,'yyyy-mm-dd') Where"
                + "  EnquiryNo = ?"
                + " and  EnquiryType = ?";
        String statement = balanceStatement;
        logger.debug(statement);
        dbManager.prepareStatement(statement);
        // Indexes follow the placeholder order in the SQL: the three SET values first, then the
        // two WHERE keys.
        dbManager.setString(1, userCode);
        dbManager.setString(2, remarks);
        dbManager.setString(3, verifyDate);
        dbManager.setString(4, enquiryNo);
        dbManager.setString(5, enquiryType);
        dbManager.executePreparedUpdate();
        // Reached only when the update call throws nothing.
        logger.info("DBFeoEnquiry.verifyEnquiry() success!");
    }

}
