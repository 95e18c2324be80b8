// SKELETON
package com.sylarix.reins.workflow.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBSwfLogReinsStore {
  protected DBManager dbManager = null;
  public DBSwfLogReinsStore(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
