/*
 * Counts relation records matching a condition by reflectively calling getRowsCount(String) on a
 * new relate facade. The count comes back typed as Object, so callers must cast it.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDReinsRelateGetRowsCountCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDReinsRelateGetRowsCountCommand(String conditions) throws Exception {
		this.params = new Object[] { conditions };
		this.paramTypes = new Class[] { String.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDReinsRelateFacade");

		Object obj = clazz.newInstance();

		// The class load, instance creation and method lookup repeat on every execution, and
		// nothing is cached between calls.
		Method method = clazz.getMethod("getRowsCount", this.paramTypes);

		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
