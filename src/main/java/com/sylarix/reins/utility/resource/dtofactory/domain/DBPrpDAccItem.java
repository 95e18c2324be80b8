/*
 * Builds the inherited DBPrpDAccItemBase behaviour on the given DBManager and adds nothing of its
 * own.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDAccItem extends DBPrpDAccItemBase {

  private static Logger logger = Logger.getLogger(DBPrpDAccItem.class);

  public DBPrpDAccItem(DBManager dbManager) {
    super(dbManager);
  }

}
