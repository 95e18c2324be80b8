// SKELETON
package com.sylarix.reins.account.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBAccSubVoucherBase {
  protected DBManager dbManager = null;
  public DBAccSubVoucherBase(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
