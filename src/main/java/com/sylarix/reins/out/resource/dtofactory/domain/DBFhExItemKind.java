/*
 * Gives DBFhExItemKindBase's data access a concrete class, constructed with the DBManager that all
 * its inherited methods use.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhExItemKind extends DBFhExItemKindBase {
  private static Logger logger = Logger.getLogger(DBFhExItemKind.class);

  //Construction
  public DBFhExItemKind(DBManager dbManager) {
    super(dbManager);
  }

}
