/*
 * Subclass of DBFhxLayerBase that only hands its DBManager to the base constructor and adds no
 * behaviour.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhxLayer extends DBFhxLayerBase {
     private static Logger logger = Logger.getLogger(DBFhxLayer.class);
    	 
  public DBFhxLayer(DBManager dbManager) {
    super(dbManager);
  }

}
