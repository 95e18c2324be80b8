// SKELETON
package com.sylarix.reins.temptable.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBTemp_operate_resultBase {
  protected DBManager dbManager = null;
  public DBTemp_operate_resultBase(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
