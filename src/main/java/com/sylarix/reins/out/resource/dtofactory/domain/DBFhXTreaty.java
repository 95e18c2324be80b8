/*
 * Adds status updates on the FhXTreaty table on top of DBFhXTreatyBase, each binding values to a
 * placeholder statement matched on the treatycode column. Two methods mark a treaty as checked,
 * setting TtyStatus to "1" along with the user and the current time; one of them also rewrites the
 * flag. A third method only overwrites the flag.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.ChgDate;

public class DBFhXTreaty extends DBFhXTreatyBase {
	private static Logger logger = Logger.getLogger(DBFhXTreaty.class);
	
	public DBFhXTreaty(DBManager dbManager) {
		super(dbManager);
	}
	
	/**
	 *  认可但不检查 
	 *  @param treatyNo 
	 *  @throws Exception 
	 */
	public void updateSettleStatus1(String treatyNo,String userCode,String flag) throws Exception {
		// 将flag的首位置为1
		String flag2 = flag.substring(1);
		// Replaces only the first character with 1, e.g. "0ab" becomes "1ab"; substring(1) throws
		// when flag is null or empty.
		flag = "1" + flag2;
		
		StringBuffer strSQL = new StringBuffer(200);
		ChgDate change=new ChgDate();
		strSQL.append("UPDATE FhXTreaty SET ");
		strSQL.append("TtyStatus = ?, ");
		strSQL.append("checkcode = ?, ");
		strSQL.append("CheckDate = ?, ");
		strSQL.append("flag = ? ");
		strSQL.append(" where treatycode= ? ");

		dbManager.prepareStatement(strSQL.toString());
		dbManager.setString(1,"1");
		dbManager.setString(2,userCode);
		// CheckDate is the current time, formatted as text by ChgDate and then wrapped in a
		// DateTime for binding.
		dbManager.setDateTime(3,new DateTime(change.getCurrentTime("yyyy-MM-dd HH:mm:ss"), 16));
		dbManager.setString(4,flag);
		// The treatyNo argument is matched against the treatycode column.
		dbManager.setString(5,treatyNo);
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * 认可校验通过
	 *  @param treatyNo 
	 *  @throws Exception 
	 */

	public void updateSettleStatus(String treatyNo,String userCode) throws Exception {
		StringBuffer strSQL = new StringBuffer(200);
		ChgDate change=new ChgDate();
		strSQL.append("UPDATE FhXTreaty SET ");
		strSQL.append("TtyStatus = ?, ");
		strSQL.append("checkcode = ?, ");
		strSQL.append("CheckDate = ? ");
		strSQL.append(" where treatycode= ? ");

		dbManager.prepareStatement(strSQL.toString());
		dbManager.setString(1,"1");
		dbManager.setString(2,userCode);
		dbManager.setDateTime(3,new DateTime(change.getCurrentTime("yyyy-MM-dd HH:mm:ss"), 16));
		dbManager.setString(4,treatyNo);
		dbManager.executePreparedUpdate();
		
	}
	/**
	 * 置flag值
	 *  @param treatyNo 
	 *  @throws Exception 
	 */
	
	public void updateFlag(String treatyNo,String flag) throws Exception {
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("UPDATE FhXTreaty SET ");
		strSQL.append("flag = ? ");
		strSQL.append(" where treatycode= ? ");
		
		dbManager.prepareStatement(strSQL.toString());
		// Writes flag exactly as given, unlike updateSettleStatus1, which forces its first
		// character to 1.
		dbManager.setString(1,flag);
		dbManager.setString(2,treatyNo);
		dbManager.executePreparedUpdate();
	}
}
