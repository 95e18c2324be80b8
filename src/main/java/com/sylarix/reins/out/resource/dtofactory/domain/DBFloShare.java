/*
 * Adds to DBFloShareBase a query on the floshare table that totals payvalue per reinsurer and
 * target currency for one repayment number. It prepares and runs the query on the inherited
 * DBManager and returns one FloShareDto per group.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FloShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFloShare extends DBFloShareBase{

	private static Logger log = Logger.getLogger(DBFloShare.class.getName());
	public DBFloShare(DBManager dbManager) {
		super(dbManager);
	}
	
	/**
	 * Only rows with paytype '0' or '1' and a reinsmode whose first character is '3' or second
	 * character is '4' are summed. Results come ordered by reinscode then tcurrency, each DTO has
	 * only the four selected fields set, and the collection is empty when nothing matches.
	 */
	public Collection getFacInfo(String repayNo) throws SQLException, Exception{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" Select reinscode,reinsname,tcurrency,sum(payvalue) as payvalue ")
		         .append(" From floshare ")
		         .append(" Where repayno=? And (paytype='0' or paytype='1') ")
		         .append(" And (SubStr(reinsmode,1,1)='3' or SubStr(reinsmode,2,1)='4') ")
		         .append(" Group By reinscode,reinsname,tcurrency ")
		         .append(" Order By reinscode,tcurrency ");
		Collection dtoSet = new ArrayList();
		FloShareDto dto = null;
		this.dbManager.prepareStatement(sqlBuffer.toString());
		this.dbManager.setString(1, repayNo);
		ResultSet rs = this.dbManager.executePreparedQuery();
		while(rs.next()){
			dto = new FloShareDto();
			dto.setReinsCode(this.dbManager.getString(rs, 1));
			dto.setReinsName(this.dbManager.getString(rs, 2));
			dto.setTCurrency(this.dbManager.getString(rs, 3));
			dto.setPayValue(this.dbManager.getDouble(rs, 4));
			dtoSet.add(dto);
		}
		rs.close();
		return dtoSet;
	}
}
