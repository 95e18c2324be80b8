/*
 * Hands the given DBManager to DBFhCoinsRiskBase and adds no behaviour of its own beyond a class
 * logger.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhCoinsRisk
     extends DBFhCoinsRiskBase
{
  private static Logger logger = Logger.getLogger(DBFhCoinsRisk.class);

  public DBFhCoinsRisk(DBManager aDBManager)
  {
    super(aDBManager);
  }

}
