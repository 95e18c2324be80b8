/*
 * Hands the given DBManager to DBFhCoinsCompanyBase and adds no behaviour of its own beyond a
 * class logger.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhCoinsCompany
     extends DBFhCoinsCompanyBase
{
  private static Logger logger = Logger.getLogger(DBFhCoinsCompany.class);

  public DBFhCoinsCompany(DBManager aDBManager)
  {
    super(aDBManager);
  }
}
