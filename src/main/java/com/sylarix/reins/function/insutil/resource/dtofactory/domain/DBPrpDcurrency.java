// SKELETON
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDcurrency {
  protected DBManager dbManager = null;
  public DBPrpDcurrency(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
