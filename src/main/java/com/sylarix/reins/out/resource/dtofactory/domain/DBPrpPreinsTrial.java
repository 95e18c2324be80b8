/*
 * Wraps DBPrpPreinsTrialBase around the given DBManager and adds no behaviour of its own beyond
 * that constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpPreinsTrial extends DBPrpPreinsTrialBase {

	private static Logger logger = Logger.getLogger(DBPrpPreinsTrial.class);

	public DBPrpPreinsTrial(DBManager dbManager)
	{
		super(dbManager);
	}
	
		
}
