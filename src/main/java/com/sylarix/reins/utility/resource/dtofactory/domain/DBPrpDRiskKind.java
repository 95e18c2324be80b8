/*
 * Adds nothing to DBPrpDRiskKindBase beyond passing the DBManager to its constructor, so all
 * behaviour comes from that class.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDRiskKind extends DBPrpDRiskKindBase {
  private static Logger logger = Logger.getLogger(DBPrpDRiskKind.class);

  public DBPrpDRiskKind(DBManager dbManager){
      super(dbManager);
  }
}
