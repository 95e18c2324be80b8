/*
 * Adds nothing but a constructor that passes the DBManager to DBPrpLdangerItemBase, so every
 * database operation comes from that parent class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpLdangerItem extends DBPrpLdangerItemBase
{
	//记录日志对象
    private static Logger logger = Logger.getLogger(DBPrpLdangerItem.class);
	public DBPrpLdangerItem(DBManager dbManager){
		super(dbManager);
	}    
}
