/*
 * Adds to the inherited DBFeoAcceptEnquiryBase operations a way to flag an enquiry as verified,
 * using the dbManager field held by the base class.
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
     * Marks the enquiry with the given number and type as verified.
     */
    public void verifyAcceptEnquiry(final String enquiryNo, final String enquiryType,
                                    final String userCode, final String remarks,
                                    final String verifyDate)
            throws Exception {
        // Sets VerifyFlag to '1' on every row that matches both EnquiryNo and EnquiryType, binding
        // the two values as parameters 1 and 2 in that order.
        String balanceStatement = " Update FeoAcceptEnquiry Set VerifyFlag = '1' Where"
                + "  EnquiryNo = ?"
                + " and  EnquiryType = ?";
        String statement = balanceStatement;
        logger.debug(statement);
        dbManager.prepareStatement(statement);
        dbManager.setString(1, enquiryNo);
        dbManager.setString(2, enquiryType);
        dbManager.executePreparedUpdate();
        logger.info("DBFeoEnquiry.verifyEnquiry() success!");
    }

}
