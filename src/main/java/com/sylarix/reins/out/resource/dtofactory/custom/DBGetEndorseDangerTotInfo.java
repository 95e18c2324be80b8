/*
 * Reads the summed amount and premium figures, with their change values, for danger unit 1 of an
 * endorsement from prppdangertot, and returns them in one DTO tagged with the endorsement number.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.domain.PrpPdangerTotDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;

public class DBGetEndorseDangerTotInfo {

	public PrpPdangerTotDto getEndorseDangerTotInfo(String businessNo , String businessType,DBManager dbManager) throws Exception{
		String statementStr = null;
		ResultSet resultSet = null;
		PrpPdangerTotDto prpPdangerTotDto = null;

		// businessNo is used as the endorsement number, and dangerNo is compared with the text
		// '1'.
		statementStr = "select sum(amountex) amountex,sum(premiumex) premiumex,sum(chgAmountEx) chgAmountEx,sum(chgPremiumEx) chgPremiumEx from prppdangertot where endorseNo ='" +escapeSql(businessNo)+"' and dangerNo = '1'";

		System.out.println(statementStr);
		resultSet = dbManager.executeQuery(statementStr);
		// An aggregate without GROUP BY yields one row even when nothing matches, so the loop body
		// runs once; a failure while mapping that row is printed and replaced by an Exception with
		// a fixed message.
		while (resultSet.next()) {
			try {
				prpPdangerTotDto = new PrpPdangerTotDto();
				prpPdangerTotDto.setEndorseNo(businessNo);
				prpPdangerTotDto.setAmountEx(dbManager.getDouble(resultSet, 1));
				prpPdangerTotDto.setPremiumEx(dbManager.getDouble(resultSet, 2));
				prpPdangerTotDto.setChgAmountEx(dbManager.getDouble(resultSet, 3));
				prpPdangerTotDto.setChgPremiumEx(dbManager.getDouble(resultSet, 4));
			} catch (Exception e) {
				e.printStackTrace();
				throw new Exception("查询数据产生了错误");
			}
		}
		return prpPdangerTotDto;
	}

	private static String escapeSql(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
}
