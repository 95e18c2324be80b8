/*
 * Defers an exchange-rate lookup between two currencies on a date: executeCommand instantiates
 * BLPubRateFacade from the insutil package by name and reflectively calls getExchangeRate(String,
 * String, DateTime), returning the result as Object for the caller to cast.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PubRateGetExchangeRateUtilityCommand extends BaseCommand {

	private Class[] paramTypes;
	private Object[] params;
	
	public PubRateGetExchangeRateUtilityCommand(String baseCurrency, String exchCurrency, DateTime exchDate) throws Exception{
		params = new Object[]{baseCurrency,exchCurrency,exchDate};
		// DateTime is the framework's own type, so the facade's signature must use that exact
		// class for getMethod to find it.
		paramTypes = new Class[]{String.class, String.class, DateTime.class};
	}

	public Object executeCommand() throws Exception {
		Class command=Class.forName("com.sylarix.reins.function.insutil.bl.facade.BLPubRateFacade");
		Object objectPrpDisk=command.newInstance();
		Method method=command.getMethod("getExchangeRate", paramTypes);
		return method.invoke(objectPrpDisk,params);
	}
}
