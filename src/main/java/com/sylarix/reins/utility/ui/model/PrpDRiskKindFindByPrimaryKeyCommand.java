/*
 * Fetches one risk-kind record by riskKindCode and uwYear. executeCommand loads the facade by
 * name, creates it and calls findByPrimaryKey(String, String), returning its result unchanged.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDRiskKindFindByPrimaryKeyCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDRiskKindFindByPrimaryKeyCommand(String riskKindCode, String uwYear)
			throws Exception {
		
		// Key parts are passed positionally, so swapping them here would query with code and year
		// reversed.
		this.params = new Object[] { riskKindCode, uwYear };
		this.paramTypes = new Class[] { String.class, String.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDRiskKindFacade");

		Object obj = clazz.newInstance();

		Method method = clazz.getMethod("findByPrimaryKey", this.paramTypes);

		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
