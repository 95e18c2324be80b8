// SKELETON
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBFhRiskCategory {
  protected DBManager dbManager = null;
  public DBFhRiskCategory(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
