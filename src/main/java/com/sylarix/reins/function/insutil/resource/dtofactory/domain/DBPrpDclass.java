// SKELETON
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDclass {
  protected DBManager dbManager = null;
  public DBPrpDclass(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
