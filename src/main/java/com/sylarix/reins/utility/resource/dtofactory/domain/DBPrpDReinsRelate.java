/*
 * Adds nothing to DBPrpDReinsRelateBase; it only passes the DBManager up, so all table access
 * comes from that class.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDReinsRelate extends DBPrpDReinsRelateBase {
  private static Logger logger = Logger.getLogger(DBPrpDReinsRelate.class);

  public DBPrpDReinsRelate(DBManager dbManager){
      super(dbManager);
  }
}
