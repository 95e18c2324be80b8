/*
 * Passes the proposal number and business type straight to DBReinsGetCount on the caller's
 * DBManager and returns its collection unchanged.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.resource.dtofactory.custom.DBReinsGetCount;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

public class BLReinsGetCountAction 
{
  public Collection getReinsCount(String proposalno,String businessType,DBManager dbManager)
  throws SQLException,Exception
  {
    return new DBReinsGetCount().getReinsCount(proposalno,businessType,dbManager);
  }
}
