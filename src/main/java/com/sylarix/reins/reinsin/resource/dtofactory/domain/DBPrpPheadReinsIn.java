/*
 * Makes DBPrpPheadReinsInBase instantiable with a DBManager, which the single constructor passes
 * to the superclass; every other member is inherited.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpPheadReinsIn extends DBPrpPheadReinsInBase 
{
	private static Logger logger = Logger
	.getLogger(DBPrpPheadReinsIn.class);
	
	public DBPrpPheadReinsIn(DBManager dbManager)
	{
		super(dbManager); 
	}
}
