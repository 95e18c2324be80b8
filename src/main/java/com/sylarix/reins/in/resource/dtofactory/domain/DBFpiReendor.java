/*
 * Extends DBFpiReendorBase over the shared DBManager and adds setAccFlag, which rewrites accFlag
 * on fpiReendor rows chosen by reendorNo.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFpiReendor extends DBFpiReendorBase
{
  private static Logger logger = Logger.getLogger(DBFpiReendor.class);

  public DBFpiReendor(DBManager dbManager)
  {
    super( dbManager );
  }

  public void setAccFlag(String reendorNo, String accFlag) throws Exception
  {
     String mainStatement = "UPDATE fpiReendor  SET accFlag = ?" +
                            " WHERE reendorNo = ?";
     dbManager.prepareStatement(mainStatement);
     // accFlag binds first to follow placeholder order. Every row with that reendorNo is updated,
     // and no match raises nothing.
     dbManager.setString(1, accFlag);
     dbManager.setString(2, reendorNo);
     dbManager.executePreparedUpdate();
  }

}
