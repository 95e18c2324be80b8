/*
 * Deletes a risk-kind record identified by riskKindCode and uwYear. executeCommand calls
 * delete(String, String) on a new risk-kind facade loaded by name.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDRiskKindDeleteCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDRiskKindDeleteCommand(String riskKindCode, String uwYear)
			throws Exception {
		
		// uwYear stays a String to match the String.class entry below, so no conversion happens
		// here.
		this.params = new Object[] { riskKindCode, uwYear };
		this.paramTypes = new Class[] { String.class, String.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDRiskKindFacade");

		Object obj = clazz.newInstance();

		Method method = clazz.getMethod("delete", this.paramTypes);

		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
