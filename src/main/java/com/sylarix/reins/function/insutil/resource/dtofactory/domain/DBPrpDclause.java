// SKELETON
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDclause {
  protected DBManager dbManager = null;
  public DBPrpDclause(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
