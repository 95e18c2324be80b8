/*
 * Wraps DBPrpReinsVerifyBase around the given DBManager and adds no behaviour of its own beyond
 * that constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpReinsVerify extends DBPrpReinsVerifyBase {

	private static Logger log = Logger.getLogger(DBPrpReinsVerify.class.getName());

	public DBPrpReinsVerify(DBManager dbManager)
	{
		super(dbManager);
	}
	
		
}
