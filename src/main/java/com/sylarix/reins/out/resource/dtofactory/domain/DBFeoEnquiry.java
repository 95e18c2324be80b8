/*
 * Adds FeoEnquiry updates on top of DBFeoEnquiryBase, using the inherited dbManager. verifyEnquiry
 * marks one enquiry as verified and records the verifier and the date. UpdateEnquiryFlag sets
 * VerifyFlag on every row matched by proposal number or by connectionno.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFeoEnquiry extends DBFeoEnquiryBase {

  private static Logger logger = Logger.getLogger(DBFeoEnquiry.class);

  public DBFeoEnquiry(DBManager tDBManager) {
    super(tDBManager);
  }

  /**
   * 校验申请单
   * @param enquiryNo String
   * @param userCode String
   * @param verifyDate String
   */
  public void verifyEnquiry(String enquiryNo, String userCode, String verifyDate) throws Exception {

    // 校验标志：1
    String sql = " Update FeoEnquiry Set "
                 + "VerifyFlag = '1', VerifierCode = ?,"
                 + " VerifyDate = to_date(?,'yyyy-mm-dd')"
                 + " Where "
                 + " EnquiryNo = ?";
    logger.debug(sql);
    // verifyDate is converted by to_date with the mask yyyy-mm-dd, so the text must hold a
    // four-digit year, a month and a day separated by hyphens.
    dbManager.prepareStatement(sql);
    dbManager.setString(1, userCode);
    dbManager.setString(2, verifyDate);
    dbManager.setString(3, enquiryNo);
    dbManager.executePreparedUpdate();
    logger.info("DBFeoEnquiry.verifyEnquiry() success!");
  }

  /**
   * 更新FeoEnquiry表的校验标志位。
   * @param type String  T按ProposalNo更新，C按connectionno更新。
   * @param certifyNo String
   * @param verifyFlag String
   */
  public void UpdateEnquiryFlag(String type, String certifyNo, String verifyFlag) throws
      Exception {
    String stateMent = "";
    stateMent = " Update FeoEnquiry Set VerifyFlag = ? " +
                " Where ";

    // Type T keys the update on ProposalNo and type C on connectionno; both bind certifyNo as
    // parameter 2.
    if (type.equals("T")) {
      stateMent = stateMent + " ProposalNo = ? ";
    }
    else if (type.equals("C")) {
      stateMent = stateMent + " connectionno = ? ";
    }
    logger.debug(stateMent);
    dbManager.prepareStatement(stateMent);
    dbManager.setString(1, verifyFlag);
    // The second parameter is bound only when a key column was appended, which keeps it in step
    // with the placeholder count.
    if (type.equals("T") || type.equals("C")) {
      dbManager.setString(2, certifyNo);
    }
    dbManager.executePreparedUpdate();

    logger.info("DBFeoEnquiry.UpdateEnquiryFlag() success!");
  }
}
