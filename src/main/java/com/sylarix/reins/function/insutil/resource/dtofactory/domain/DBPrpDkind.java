// SKELETON
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDkind {
  protected DBManager dbManager = null;
  public DBPrpDkind(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
