/*
 * Adds no operations of its own: it passes the DBManager to DBPrpLdangerTotBase, which supplies
 * all PrpLdangerTot table access.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

  /**
   * Description: PrpLdangerTot 数据库操作类
   */
public class DBPrpLdangerTot extends DBPrpLdangerTotBase
{

    private static Logger logger = Logger.getLogger(DBPrpLdangerTot.class);
    public DBPrpLdangerTot(DBManager dbManager)
    {
        super(dbManager);
    }

}
