// SKELETON
package com.sylarix.reins.workflow.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBSwfLogReins {
  protected DBManager dbManager = null;
  public DBSwfLogReins(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
