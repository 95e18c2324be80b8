// SKELETON
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDship {
  protected DBManager dbManager = null;
  public DBPrpDship(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
