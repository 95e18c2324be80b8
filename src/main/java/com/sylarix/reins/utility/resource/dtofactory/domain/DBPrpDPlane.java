/*
 * Passes its DBManager to DBPrpDPlaneBase and declares no methods of its own, so all behaviour is
 * inherited unchanged.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDPlane extends DBPrpDPlaneBase
{
  private static Logger logger = Logger.getLogger(DBPrpDPlane.class);

  /**
   * 构造方法
   *
   * @param dbManager DBManager 持久层管理类实例
   */
  public DBPrpDPlane(DBManager dbManager)
  {
    super(dbManager);
  }
}
