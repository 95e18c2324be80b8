// SKELETON
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDStatiType {
  protected DBManager dbManager = null;
  public DBPrpDStatiType(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
