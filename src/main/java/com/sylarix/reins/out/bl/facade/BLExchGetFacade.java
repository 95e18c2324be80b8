/*
 * Looks up the rate between a source and a target currency on a given date. It opens a REINS_JNDI
 * connection, asks BLExchGetAction for the rate, and closes the connection in finally, whether the
 * rate is returned or an exception propagates.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLExchGetAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLExchGetFacade {

	public double getExchRate(String sCurrency,String tCurrency, DateTime exchDate) throws SQLException, Exception {

		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLExchGetAction blAction = new BLExchGetAction();
			double exchRate = blAction.getExchRate(sCurrency, tCurrency, exchDate, dbManager);
			return exchRate;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
	}
}
