/*
 * Gives the PRPPACCOUNT handling class its own logger and simply passes the DBManager up to
 * DBPrpPAccountBase, so all of its behaviour comes from that base class.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/****************************************************************
 * <p>
 *  ClassName: DBPrpPAccount
 * </p>
 * <p>
 *  Description: PRPPACCOUNT 数据库处理类
 * </p>
 ****************************************************************/
public class DBPrpPAccount extends DBPrpPAccountBase {

	private static Logger logger = Logger.getLogger(DBPrpPAccount.class);


	/**
	 * initialization
	 * 
	 */
	public DBPrpPAccount(DBManager dbManager) {
		super(dbManager);
	}
}
