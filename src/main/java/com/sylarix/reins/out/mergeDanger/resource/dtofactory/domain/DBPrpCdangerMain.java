/*
 * Concrete DBPrpCdangerMain factory that adds nothing to DBPrpCdangerMainBase beyond a constructor
 * handing the DBManager to it.
 */
package com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 
 * <p>
 * Title: 分出主信息DBFactory
 * </p>
 * <p>
 * Description: 分出主信息DBFactory
 * </p>
 */

public class DBPrpCdangerMain extends DBPrpCdangerMainBase {

	private static Logger logger = Logger.getLogger(DBPrpCdangerMain.class);

	public DBPrpCdangerMain(DBManager manager) {
		super(manager);
	}

}
