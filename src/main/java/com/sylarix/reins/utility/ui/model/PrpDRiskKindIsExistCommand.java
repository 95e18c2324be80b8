/*
 * Checks whether a risk-kind record with the given code and uwYear exists by calling
 * isExist(String, String) on a facade created fresh on every executeCommand call.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDRiskKindIsExistCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDRiskKindIsExistCommand(String riskKindCode, String uwYear)throws Exception {
		
		this.params = new Object[] { riskKindCode, uwYear };
		this.paramTypes = new Class[] { String.class, String.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDRiskKindFacade");

		Object obj = clazz.newInstance();

		Method method = clazz.getMethod("isExist", this.paramTypes);

		// isExist's return value comes back as Object, so a primitive result arrives boxed.
		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
