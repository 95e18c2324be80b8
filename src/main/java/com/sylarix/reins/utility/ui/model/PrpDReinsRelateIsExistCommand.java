/*
 * Checks whether a relation keyed by two codes exists. executeCommand loads the relate facade by
 * name, creates it and calls isExist(String, String) with the codes in constructor order.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDReinsRelateIsExistCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDReinsRelateIsExistCommand(String reinsCode, String upperReinsCode)
			throws Exception {
		
		this.params = new Object[] { reinsCode, upperReinsCode };
		this.paramTypes = new Class[] { String.class, String.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDReinsRelateFacade");

		Object obj = clazz.newInstance();

		Method method = clazz.getMethod("isExist", this.paramTypes);

		// A null code is passed through to isExist as is, because invoke accepts null for
		// reference parameters.
		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
