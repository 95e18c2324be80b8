/*
 * Deletes a relation record keyed by two codes. The constructor stores both strings in order, and
 * executeCommand calls delete(String, String) on a new instance of the relate facade loaded by
 * name.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDReinsRelateDeleteCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDReinsRelateDeleteCommand(String reinsCode,
			String upperReinsCode) throws Exception {
		// Order matters here: invoke passes reinsCode first and upperReinsCode second, matching
		// the positional parameters of delete.
		this.params = new Object[] {reinsCode, upperReinsCode };
		this.paramTypes = new Class[] { String.class, String.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDReinsRelateFacade");

		Object obj = clazz.newInstance();

		Method method = clazz.getMethod("delete", this.paramTypes);

		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
