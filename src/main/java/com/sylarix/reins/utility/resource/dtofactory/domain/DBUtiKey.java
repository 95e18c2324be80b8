/*
 * Adds no behaviour of its own: it passes the DBManager through, so callers get every UtiKey table
 * operation from DBUtiKeyBase.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBUtiKey extends DBUtiKeyBase{
  private static Logger log = Logger.getLogger(DBUtiKey.class.getName());
  public DBUtiKey(DBManager dbManager) {
    super(dbManager);
  }
}
