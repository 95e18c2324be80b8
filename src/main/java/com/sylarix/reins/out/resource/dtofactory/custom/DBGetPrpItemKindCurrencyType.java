/*
 * Lists the distinct currencies used in the item-kind rows of a proposal, policy or endorsement,
 * choosing the table from a one-letter business type.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.PrpCurrencyType;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBGetPrpItemKindCurrencyType {

	public Collection getCurrencyType(String businessNo, String businessType, DBManager dbManager) throws SQLException,Exception {
		
		Collection currencyType = null;
		String statementStr = null;
		ResultSet result = null;
		PrpCurrencyType prpCurrencyType = null;

		// T selects the proposal table by proposalno, P the policy table by policyno and E the
		// endorsement table by endorseno. The checks are independent, so any other letter leaves
		// statementStr null, and a null businessType throws at the first equals.
		if (businessType.equals("T")) {
			statementStr = "SELECT DISTINCT currency FROM prptitemkind a where proposalno = '"+ escapeSql(businessNo) + "'";
		}
		if (businessType.equals("P")) {
			statementStr = "SELECT DISTINCT currency FROM prpcitemKind a where policyno = '"+ escapeSql(businessNo) + "'";
		}
		if (businessType.equals("E")) {
			statementStr = "SELECT DISTINCT currency FROM prppitemKind where endorseno = '"+ escapeSql(businessNo) + "'";
		}
		System.out.println(statementStr);
		result = dbManager.executeQuery(statementStr);
		
		String tempType = "";
		currencyType = new ArrayList();
		// A row that fails to read is printed and skipped, so the list can come back partial; with
		// no matching rows it is empty, never null.
		while (result.next()) {
			try {
				tempType = dbManager.getString(result, 1);
				currencyType.add(tempType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		System.out.println("CurrencyType.size()= "+currencyType.size());
		
		return currencyType;
	}

	private static String escapeSql(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
}
