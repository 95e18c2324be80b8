// SKELETON
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDrisk {
  protected DBManager dbManager = null;
  public DBPrpDrisk(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
