/*
 * Makes DBPrpCitemkindReinsInBase instantiable: the single constructor hands the caller's
 * DBManager to the superclass, and every other member is inherited.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpCitemkindReinsIn extends DBPrpCitemkindReinsInBase 
{
	private static Logger logger = Logger
	.getLogger(DBPrpCitemkindReinsIn.class);
	
	public DBPrpCitemkindReinsIn(DBManager dbManager)
	{
		super(dbManager); 
	}
}
