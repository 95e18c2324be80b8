/*
 * Adds no behaviour to DBPrpCreinscededReinsInBase; instances are built with a DBManager that the
 * constructor forwards unchanged to the base class.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpCreinscededReinsIn extends DBPrpCreinscededReinsInBase 
{
	private static Logger logger = Logger
	.getLogger(DBPrpCreinscededReinsIn.class);
	
	public DBPrpCreinscededReinsIn(DBManager dbManager)
	{
		super(dbManager); 
	}
}
