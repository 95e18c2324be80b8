/*
 * Wraps DBPrpPreinsShareBase around the given DBManager and adds no behaviour of its own beyond
 * that constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpPreinsShare extends DBPrpPreinsShareBase {

	private static Logger logger = Logger.getLogger(DBPrpPreinsShare.class);

	public DBPrpPreinsShare(DBManager dbManager)
	{
		super(dbManager);
	}
	

}
