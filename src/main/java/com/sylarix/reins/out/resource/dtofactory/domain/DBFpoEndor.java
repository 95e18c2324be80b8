/*
 * Extends the inherited FpoEndor operations with updateFlag, which resets one character of Flag
 * for a given EndorNo.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class DBFpoEndor extends DBFpoEndorBase {

	private static Logger log = Logger.getLogger(DBFpoEndor.class.getName());

	public DBFpoEndor(DBManager aDBManager) {
		super(aDBManager);
	}
	public void updateFlag(String aEndorNo) throws SQLException,Exception{
		
		// Keeps characters 1 to 5 and up to ten characters from position 7, writing '0' at
		// position 6, so Flag ABCDEFGH becomes ABCDE0GH.
		String sql="Update fpoEndor SET Flag= SubStr(Flag,1,5)||'0'||SubStr(Flag,7,10) Where EndorNo=?";
		log.debug(sql);
		this.dbManager.prepareStatement(sql);
		this.dbManager.setString(1, aEndorNo);
		this.dbManager.executePreparedUpdate();
	}
}
