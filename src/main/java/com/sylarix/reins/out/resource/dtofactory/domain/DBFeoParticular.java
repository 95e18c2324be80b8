/*
 * Subclass of DBFeoParticularBase that only passes the DBManager through to it and adds no queries
 * of its own.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFeoParticular extends DBFeoParticularBase {

  private static Logger logger = Logger.getLogger(DBFeoParticular.class);

  public DBFeoParticular(DBManager tDBManager) {
    super(tDBManager);
  }
}
