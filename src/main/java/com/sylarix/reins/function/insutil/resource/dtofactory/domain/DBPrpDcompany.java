// SKELETON
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDcompany {
  protected DBManager dbManager = null;
  public DBPrpDcompany(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
