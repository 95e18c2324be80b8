/*
 * Ties the DBPrpjpolicyinvoiceBase data access to a given DBManager and adds no queries of its
 * own.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpjpolicyinvoice extends DBPrpjpolicyinvoiceBase {

  private static Logger logger = Logger.getLogger(DBPrpjpolicyinvoice.class);

  public DBPrpjpolicyinvoice(DBManager dbManager) {
    super(dbManager);
  }
 
}
