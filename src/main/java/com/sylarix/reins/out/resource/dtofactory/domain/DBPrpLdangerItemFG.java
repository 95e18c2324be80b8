/*
 * Adds no operations of its own: it hands the DBManager to DBPrpLdangerItemBaseFG, which performs
 * every PrpLdangerItem read and write.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

  /**
   * Description: PrpLdangerItem 数据库操作类
   * @table  PrpLdangerItem
   */
public class DBPrpLdangerItemFG extends DBPrpLdangerItemBaseFG
{

    private static Logger logger = Logger.getLogger(DBPrpLdangerItemFG.class);
    public DBPrpLdangerItemFG(DBManager dbManager)
    {
        super(dbManager);
    }

}
