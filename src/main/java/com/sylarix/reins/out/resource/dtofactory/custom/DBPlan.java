/*
 * Totals planned fees from PrpCdangerPlan for every policy that FcoRetot links to one reinsurance
 * policy number, producing one total per plan date and currency, and wraps the rows as
 * PrpCdangerPlanDto objects inside a PlanRepolicyDto.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.PlanRepolicyDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerPlanDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBPlan {
	
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
	
	public PlanRepolicyDto getPlanbyRepolicy(String repolicyNo,DBManager dbManager) throws  SQLException,Exception{
		
		String statementstr="";
		// Rows are grouped and ordered by planDate, then by currency. Two plans with the same date
		// and currency are summed into one row; for example, fees of 100 and 50 give a planFee of
		// 150.
		statementstr  = "SELECT currency,Sum(planFee) planFee,planDate from PrpCdangerPlan Where policyNo IN" +
		 				"(SELECT policyNo FROM FcoRetot Where Repolicyno = '" + escapeLiteral(repolicyNo) + "')" +
		 				" GROUP BY planDate,currency" +
		 				" ORDER BY planDate,currency";
		Collection prpCdangerPlanDtoList = new ArrayList();
		PrpCdangerPlanDto prpCdangerPlanDto = null;
		ResultSet resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()) {			
			try{
				prpCdangerPlanDto = new PrpCdangerPlanDto();
				prpCdangerPlanDto.setCurrency(dbManager.getString(resultSet,1));
				prpCdangerPlanDto.setPlanFee(dbManager.getDouble(resultSet,2));
				prpCdangerPlanDto.setPlanDate(dbManager.getDateTime(resultSet,13,3));	
				
			}catch (Exception e) {
				e.printStackTrace();
			}
			// If reading a column throws, the exception is printed and the row is still added,
			// holding only the fields set before the failure.
			prpCdangerPlanDtoList.add(prpCdangerPlanDto);
			
			

		}
		PlanRepolicyDto planRepolicyDto=new PlanRepolicyDto();
		planRepolicyDto.setFsoPlanDtoList(prpCdangerPlanDtoList);
		System.out.println("----------prpCdangerPlanDtoList--------"+prpCdangerPlanDtoList.size());
		System.out.println("----------DBPlan1 execute-----------------");

		return planRepolicyDto;
	}
}
