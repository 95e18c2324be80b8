/*
 * Concrete form of DBPrpPitemkindReinsInBase whose only own code is a constructor forwarding the
 * caller's DBManager to the base class.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpPitemkindReinsIn extends DBPrpPitemkindReinsInBase 
{
	private static Logger logger = Logger
	.getLogger(DBPrpPitemkindReinsIn.class);
	
	public DBPrpPitemkindReinsIn(DBManager dbManager)
	{
		super(dbManager); 
	}
}
