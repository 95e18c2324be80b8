// SKELETON
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDcode {
  protected DBManager dbManager = null;
  public DBPrpDcode(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
