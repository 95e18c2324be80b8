/*
 * Concrete form of DBReinsinWflogBase with no added behaviour; its constructor only forwards the
 * caller's DBManager to the base class.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBReinsinWflog extends DBReinsinWflogBase 
{
	private static Logger logger = Logger
	.getLogger(DBReinsinWflog.class);
	
	public DBReinsinWflog(DBManager dbManager)
	{
		super(dbManager); 
	}
}
