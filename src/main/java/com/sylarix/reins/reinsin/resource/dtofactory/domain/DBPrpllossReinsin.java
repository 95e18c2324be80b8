/*
 * Makes DBPrpllossReinsinBase instantiable: the DBManager given at construction goes to the
 * superclass, and every other member is inherited.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpllossReinsin extends DBPrpllossReinsinBase 
{
	private static Logger logger = Logger.getLogger(DBPrpllossReinsin.class);
	
	public DBPrpllossReinsin(DBManager dbManager)
	{
		super(dbManager); 
	}
}
