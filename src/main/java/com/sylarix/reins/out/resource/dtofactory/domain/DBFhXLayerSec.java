/*
 * Subclass of DBFhXLayerSecBase whose only code passes the DBManager to the base constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 
 * <p>Title: DBFhXLayerSec </p> 
 * <p>Description: 数据库操作类FhXLayerSec </p> 
 */

public class DBFhXLayerSec extends DBFhXLayerSecBase
{
	private static Logger logger = Logger.getLogger(DBFhXLayerSec.class);
	
	public DBFhXLayerSec(DBManager dbmanager)
	{
		super(dbmanager);
	}

}
