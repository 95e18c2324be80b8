/*
 * Extends DBFpiReitemBase with no additions, only passing the caller's DBManager to the base
 * constructor.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFpiReitem extends DBFpiReitemBase
{
  private static Logger log = Logger.getLogger(DBFpiReitem.class.getName());

  public DBFpiReitem(DBManager dbManager)
  {
    super( dbManager );
  }

}
