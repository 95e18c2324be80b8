// SKELETON
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDuser {
  protected DBManager dbManager = null;
  public DBPrpDuser(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
