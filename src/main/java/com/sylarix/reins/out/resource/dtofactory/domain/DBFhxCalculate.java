/*
 * Subclass of DBFhxCalculateBase that only forwards its DBManager to the base constructor and adds
 * no behaviour of its own.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhxCalculate extends DBFhxCalculateBase {
     private static Logger logger = Logger.getLogger(DBFhxCalculate.class);
    	 
  public DBFhxCalculate(DBManager dbManager) {
    super(dbManager);
  }

}
