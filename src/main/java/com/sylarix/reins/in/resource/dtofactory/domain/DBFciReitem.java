/*
 * Names the FciReitem table access class and hands its DBManager to the DBFciReitemBase
 * constructor; it adds no methods.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * DBFciReitem 负责 FciReitem这个表的查询更新等操作。
 */
public class DBFciReitem extends DBFciReitemBase {
	private static Logger log = Logger.getLogger(DBFciReitem.class.getName());

	public DBFciReitem(DBManager dbManager) {
		super(dbManager);
	}

}
