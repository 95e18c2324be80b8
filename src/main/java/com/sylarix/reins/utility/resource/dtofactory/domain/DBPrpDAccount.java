/*
 * Extends the PrpDAccount access class with getMaxSerialNo, which runs a caller-written query and
 * returns the integer in the first column of its first row; the query must yield at least one row.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;

public class DBPrpDAccount extends DBPrpDAccountBase {
	private static Logger logger = Logger.getLogger(DBPrpDAccount.class);
	
	public DBPrpDAccount(DBManager dbManager) {
		super(dbManager);
	}

	public int getMaxSerialNo(String sql) throws Exception {
		int max = 0;
		ResultSet rs = dbManager.executeQuery(sql);
		rs.next();
		max = dbManager.getInt(rs,1);
		rs.close();
		return max;
	}
		


}
