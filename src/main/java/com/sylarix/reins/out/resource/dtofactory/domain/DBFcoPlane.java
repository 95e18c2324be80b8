/*
 * Thin subclass that only sets up a logger and hands the DBManager to DBFcoPlaneBase's
 * constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class  DBFcoPlane extends DBFcoPlaneBase
{
	private static Logger log = Logger.getLogger(DBFcoPlane.class.getName());

	public DBFcoPlane(DBManager dbManager)
	{
		super(dbManager);
	}
}
