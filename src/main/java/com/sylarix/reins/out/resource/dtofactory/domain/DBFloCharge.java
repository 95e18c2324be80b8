/*
 * Adds to the FloCharge data store a query that totals SumRealPay per currency for one claim,
 * using the inherited dbManager in the usual order of prepare, bind, then execute.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FloChargeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFloCharge extends DBFloChargeBase {
	public DBFloCharge(DBManager db) {
		super(db);
	}

	private static Logger log = Logger.getLogger(DBFloCharge.class.getName());
	/**
	 * 计算币种下汇总的分保赔款金额
	 * 
	 * @param ClaimNo
	 * @return Collection 
	 * @throws SQLException
	 */
	public Collection getChargeTotOfCur(String ClaimNo)
			throws SQLException , Exception {
		// Grouping by Currency turns, for example, rows of USD 100 and USD 50 into one DTO holding
		// USD and 150.
		String statementstr = "SELECT Currency,SUM(SumRealPay) AS SumRealPay FROM floCharge  WHERE ClaimNo=? "
				+ " GROUP BY Currency ";
		log.debug(statementstr);
		Collection floChargeDtoList = new ArrayList();
		FloChargeDto floChargeDto = null;
		dbManager.prepareStatement(statementstr);
		dbManager.setString(1, ClaimNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		while (resultSet.next()) {
			// A failure on one row is printed and that row is skipped while the loop continues; an
			// empty result returns an empty list.
			try {

				floChargeDto = new FloChargeDto();
				floChargeDto.setCurrency(dbManager
						.getString(resultSet, 1));
				floChargeDto.setSumRealPay(dbManager.getDouble(resultSet, 2));
				floChargeDtoList.add(floChargeDto);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		resultSet.close();
		return floChargeDtoList;
	}
}
