/*
 * Extends the PrpDReins access class with getReinsCodeBySQL, which runs caller-supplied SQL on the
 * inherited dbManager and returns the string in column 1 of the first row.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;

public class DBPrpDReins extends DBPrpDReinsBase {
  private static Logger logger = Logger.getLogger(DBPrpDReins.class);

  public DBPrpDReins(DBManager dbManager){
      super(dbManager);
  }
  
  public String getReinsCodeBySQL(String strSQL) throws Exception {
	  String reinsCode = "";
	  
      ResultSet resultSet = dbManager.executeQuery(strSQL);

      resultSet.next();

      reinsCode = dbManager.getString(resultSet,1);

      resultSet.close();
	  return reinsCode;
  }
}
