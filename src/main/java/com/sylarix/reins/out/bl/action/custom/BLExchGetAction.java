package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.function.insutil.bl.action.custom.BLPubRateAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

/**
 * This Class is Exchange Get Transaction Action
 */
public class BLExchGetAction {

	/**
	 * This Method is Get Exchange Rate
	 * 
	 * @Param String sCurrency
	 * @Param String tCurrency
	 * @Param DateTime exchDate
	 * @Param DBManager dbManager
	 * @Return double
	 */
	public double getExchRate(String sCurrency, String tCurrency,
			DateTime exchDate, DBManager dbManager) throws UserException,
			Exception {
		double exchRate = 0d;
		// Returns the rate for converting sCurrency into tCurrency, as of exchDate.
		exchRate = BLPubRateAction.getStraightExchangeRate(dbManager, sCurrency,
				tCurrency, exchDate);
		return exchRate;
	}

}
