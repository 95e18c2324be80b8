// SKELETON
package com.sylarix.reins.workflow.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBSwfFlowMainReinsBase {
  protected DBManager dbManager = null;
  public DBSwfFlowMainReinsBase(DBManager dbManager) {
    this.dbManager = dbManager;
  }
}
