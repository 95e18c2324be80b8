/*
 * Exposes the FxReport operations inherited from DBFxReportBase as a concrete class and adds no
 * behaviour of its own.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFxReport extends DBFxReportBase {

  private static Logger logger = Logger.getLogger(DBFxReport.class);

  public DBFxReport(DBManager dbManager) {
    super(dbManager);
  }

}
