/*
 * Adds to DBFliRepayBase one prepared UPDATE that sets accFlag on every fliRepay row with the
 * given repayNo, binding the flag first and the key second; a repayNo matching no row changes
 * nothing.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFliRepay extends DBFliRepayBase{
	private static Logger logger=Logger.getLogger (DBFliRepay.class);

	public DBFliRepay(DBManager dbManager) {
		super(dbManager);
	}

	public void setAccFlag(String RepayNo,String accFlag)throws Exception {
		String mainStatement = "UPDATE fliRepay" + "  SET accFlag = ?" + " WHERE repayNo = ?";
		dbManager.prepareStatement(mainStatement);
		dbManager.setString(1,accFlag);
		dbManager.setString(2,RepayNo);
		dbManager.executePreparedUpdate();
	}
}
