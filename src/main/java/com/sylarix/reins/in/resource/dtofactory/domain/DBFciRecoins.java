/*
 * Names the FciRecoins table access class; it passes the DBManager to DBFciRecoinsBase, which
 * holds every query and update.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * DBFciRecoins 负责 FciRecoins这个表的查询更新等操作。
 */
public class DBFciRecoins extends DBFciRecoinsBase {
	private static Logger log = Logger.getLogger(DBFciRecoins.class.getName());

	public DBFciRecoins(DBManager dbManager) {
		super(dbManager);
	}

}
