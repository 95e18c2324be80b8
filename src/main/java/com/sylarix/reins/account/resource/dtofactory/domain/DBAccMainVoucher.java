/*
 * Passes the DBManager to DBAccMainVoucherBase and inherits all its database operations without
 * adding behaviour of its own.
 */
package com.sylarix.reins.account.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBAccMainVoucher extends DBAccMainVoucherBase {

	private static Logger logger = Logger.getLogger(DBAccMainVoucher.class);

	public DBAccMainVoucher(DBManager dbManager) {
		super(dbManager);
	}
}
