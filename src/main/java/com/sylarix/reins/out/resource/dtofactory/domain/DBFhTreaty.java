/*
 * Adds two FhTreaty queries to DBFhTreatyBase, both run on the inherited dbManager. One proposes
 * the next treaty number. The other lists the distinct TreatyFormalNo, TreatyFormalName and uwyear
 * combinations for a caller-written condition.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>ClassName: DBFhTreaty </p>
 * <p>Description: DBFhTreaty 及其DTOSet的类文件 DataBase layer</p>
 */
public class DBFhTreaty extends DBFhTreatyBase {
	private static Logger log = Logger.getLogger(DBFhTreaty.class.getName());
	public DBFhTreaty(DBManager tDBManager) {
		super(tDBManager);
	}
	
	/*
	 * 返回FhTreaty中最大的TreatyNo加1，表为空时返回1
	 */
	public int getMaxTreatyNo() throws SQLException,Exception{
		// Kept when the table is empty: MAX over no rows is NULL, so MAX+1 is NULL and wasNull
		// leaves 1. If the highest TreatyNo is 57, the method returns 58.
		int maxNo=1;
    	String statementstr = "Select MAX(treatyNo)+1 AS treatyNo From FhTreaty";
	    ResultSet rs = dbManager.executeQuery(statementstr);

	    while (rs.next()) {
	    	try{
                int nextNo=rs.getInt("treatyNo");
                if(!rs.wasNull()){
                    maxNo=nextNo;
                }
	    	}catch(Exception e1){
	    		e1.printStackTrace();
	    	}
	  }
    return maxNo;
	}
	/**
	 * Select from table by some conditions 
	 */

	public Collection findTreatyListByConditions(String conditions )throws Exception 
	{
		StringBuffer strSQL = new StringBuffer(200);
		// DISTINCT over these three columns drops repeated combinations, and only TreatyFormalNo,
		// TreatyFormalName and UwYear are filled on each returned DTO.
		strSQL.append("SELECT distinct ");
		strSQL.append("TreatyFormalNo,");
		strSQL.append("TreatyFormalName ,");
		strSQL.append("uwyear ");
		strSQL.append("FROM FhTreaty WHERE ");
		// conditions is appended verbatim after WHERE and must be a complete SQL predicate.
		strSQL.append(conditions);
		
		ResultSet rs = dbManager.executeQuery(strSQL.toString());
		Collection fhTreatySet = new ArrayList();

		FhTreatyDto fhTreatyDto = null;
		while (rs.next())
		{
			fhTreatyDto = new FhTreatyDto();
			int paramIndex = 1;
			fhTreatyDto.setTreatyFormalNo(dbManager.getString(rs,paramIndex++));
			fhTreatyDto.setTreatyFormalName(dbManager.getString(rs,paramIndex++));
			fhTreatyDto.setUwYear(dbManager.getString(rs,paramIndex++));
		
			fhTreatySet.add(fhTreatyDto);
		}
		
		rs.close();
		
		return fhTreatySet;
	}	
}
