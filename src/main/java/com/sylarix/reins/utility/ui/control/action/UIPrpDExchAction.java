/*
 * Looks up an exchange rate for the UI by passing the source currency, target currency and date to
 * a rate command and unboxing the Double it returns.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.ui.model.PubRateGetExchangeRateUtilityCommand;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.sql.SQLException;

public class UIPrpDExchAction {
	public double getExchRate(java.lang.String sCurrency, java.lang.String tCurrency, 
			DateTime exchDate) throws SQLException, Exception {
		PubRateGetExchangeRateUtilityCommand cmd = new PubRateGetExchangeRateUtilityCommand(
				sCurrency, tCurrency, exchDate);
		// A null result from the command would throw NullPointerException when unboxed.
		java.lang.Double exchRateObject = (java.lang.Double) cmd.execute();
		double exchRate = exchRateObject.doubleValue();
		return exchRate;
	}
}
