/*
 * Adds to the inherited FsoBranch data access a total of the amount column over the rows that
 * match a raw SQL predicate.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;

/**
 * <p>Description:分保分公司表:FsoBranch's DB Out Factory Class</p>
 */
public class DBFsoBranch extends DBFsoBranchBase {
	public DBFsoBranch(DBManager dbManager) {
		super(dbManager);
	}

	/**
	 * 按条件汇总分出保额，无记录时为0
	 */
	public double getSumAmount(String conditions) throws Exception {
		ResultSet resultSet = dbManager.executeQuery("Select sum(amount) From FsoBranch Where " + conditions);
		// A sum without Group By always returns one row, so next() is not checked.
		resultSet.next();
		double sumAmount = dbManager.getDouble(resultSet, 1);
		resultSet.close();
		return sumAmount;
	}
}
