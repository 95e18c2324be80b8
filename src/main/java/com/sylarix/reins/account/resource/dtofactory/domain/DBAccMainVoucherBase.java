// SKELETON
package com.sylarix.reins.account.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBAccMainVoucherBase {
  protected DBManager dbManager = null;
  public DBAccMainVoucherBase(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
