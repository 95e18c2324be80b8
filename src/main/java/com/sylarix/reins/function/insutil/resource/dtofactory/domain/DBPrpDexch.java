// SKELETON
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDexch {
  protected DBManager dbManager = null;
  public DBPrpDexch(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
