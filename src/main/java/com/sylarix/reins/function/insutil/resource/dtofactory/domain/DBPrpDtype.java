// SKELETON
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDtype {
  protected DBManager dbManager = null;
  public DBPrpDtype(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
