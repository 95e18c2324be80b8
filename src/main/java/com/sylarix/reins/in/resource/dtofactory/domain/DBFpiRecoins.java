/*
 * Inherits all FpiRecoins table access from DBFpiRecoinsBase, adding nothing beyond passing the
 * caller's DBManager to the base constructor.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFpiRecoins extends DBFpiRecoinsBase
{
  private static Logger log = Logger.getLogger(DBFpiRecoins.class.getName());

  public DBFpiRecoins(DBManager dbManager)
  {
    super( dbManager );
  }

}
