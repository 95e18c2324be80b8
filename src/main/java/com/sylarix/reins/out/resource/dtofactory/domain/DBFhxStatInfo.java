/*
 * Extends the FhxStatInfo base access class with a lookup of the highest serialNo stored for one
 * treaty.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;

/**
 * <p>Description:超赔合约统计信息表:FhxStatInfo's DB Out Factory Class</p>
 */
public class DBFhxStatInfo extends DBFhxStatInfoBase {
	public DBFhxStatInfo(DBManager dbManager) {
		super(dbManager);
	}

	/**
	 * 获取合约统计表最大的序号，无记录时为0
	 */
	public int getMaxSerial(String treatyNo) throws Exception {
		dbManager.prepareStatement("Select max(serialNo) From FhxStatInfo Where treatyNo = ?");
		dbManager.setString(1, treatyNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		// An aggregate without GROUP BY always returns one row, so next() is not checked; with no
		// matching rows max() yields SQL NULL, which is passed on to dbManager.getInt.
		resultSet.next();
		int serialNo = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return serialNo;
	}
}
