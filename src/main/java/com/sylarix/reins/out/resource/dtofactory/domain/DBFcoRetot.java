/*
 * Returns every PolicyNo recorded in fcoRetot under a given RepolicyNo, in result order. The query
 * runs as a bound prepared statement on the inherited dbManager.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class DBFcoRetot extends DBFcoRetotBase {
	
	
	private static Logger log = Logger.getLogger(DBFcoRetot.class.getName());

	public DBFcoRetot(DBManager dbManager) {
		super(dbManager);
	}
	
	public Vector getPolicyNoByRepolicyNo(String repolicyNo) throws SQLException, Exception {
		
		Vector policyNoList = new Vector();
		String strStatement = "Select  PolicyNo from fcoRetot where RepolicyNo = ?";
		dbManager.prepareStatement(strStatement);
		dbManager.setString(1, repolicyNo);
		ResultSet result = dbManager.executePreparedQuery();
		
		try {
		while (result.next()) {
			// A failure while reading one row is printed, and that row is skipped. The finally
			// block still closes the result set.
			try{
				policyNoList.add(dbManager.getString(result,1));	
			}catch(Exception ex){ex.printStackTrace();}

		}
		} finally {
			result.close();
		}
		
		return policyNoList;
	}
}
