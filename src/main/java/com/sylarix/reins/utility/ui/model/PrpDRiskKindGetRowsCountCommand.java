/*
 * Counts risk-kind records matching a condition by calling getRowsCount(String) on a new facade
 * loaded by name, and returns the result as an Object.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDRiskKindGetRowsCountCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDRiskKindGetRowsCountCommand(String conditions) throws Exception {
		
		this.params = new Object[] { conditions };
		this.paramTypes = new Class[] { String.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDRiskKindFacade");

		Object obj = clazz.newInstance();

		// NoSuchMethodException is raised here if the facade has no public getRowsCount taking
		// exactly one String.
		Method method = clazz.getMethod("getRowsCount", this.paramTypes);

		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
