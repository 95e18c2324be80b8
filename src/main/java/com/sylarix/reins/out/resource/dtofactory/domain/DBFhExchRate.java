/*
 * Gives DBFhExchRateBase's data access a concrete class, constructed with the DBManager that all
 * its inherited methods use.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhExchRate extends DBFhExchRateBase{
  private static Logger logger = Logger.getLogger(DBFhExchRate.class);

  //Construction
  public DBFhExchRate(DBManager dbManager) {
    super(dbManager);
  }
  
}
