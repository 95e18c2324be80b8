/*
 * Makes DBPrpCmainReinsinBase instantiable: the given DBManager goes straight to the superclass
 * constructor, and every other member is inherited.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpCmainReinsin extends DBPrpCmainReinsinBase 
{
	private static Logger logger = Logger.getLogger(DBPrpCmainReinsin.class);
	
	public DBPrpCmainReinsin(DBManager dbManager)
	{
		super(dbManager); 
	}
}
