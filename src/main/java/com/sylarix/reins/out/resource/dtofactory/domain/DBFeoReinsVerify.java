/*
 * Adds to the FeoReinsVerify access methods inherited from DBFeoReinsVerifyBase a query that
 * counts the rows sharing one enquiry number.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DBFeoReinsVerify extends DBFeoReinsVerifyBase {
	private static Logger logger = Logger
			.getLogger(DBFeoReinsVerify.class);

	public DBFeoReinsVerify(DBManager dbManager) {
		super(dbManager);
	}
	
	/**
	 * 重新计算记录最大的SerialNo
	 * @param enquiryNo 询价编号
	 * @return int,最大的SerialNo
	 * @throws SQLException
	 * @throws Exception
	 */
	public int getMaxSerialNo(String enquiryNo) throws SQLException, Exception{
		int maxSerialNo  = 0;
		
		// Returns the row count for enquiryNo rather than a column maximum; count(*) yields
		// exactly one row, so the loop runs once and 0 means no match.
		String statementstr =" SELECT count(*)  from feoReinsVerify Where enquiryNo = '" + enquiryNo + "'";

		ResultSet resultSet = dbManager.executeQuery(statementstr);

		while (resultSet.next()) {
			maxSerialNo  = dbManager.getInt(resultSet, 1);
		}

		resultSet.close();
		return maxSerialNo;
	}
}
