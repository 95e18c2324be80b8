/*
 * Holds a collection of account numbers. When executed, it calls delete(Collection) by reflection
 * on a new BLAccFacade and returns that call's result.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.Collection;

public class AccDeleteCommand extends BaseCommand {
	/**
	 * These are the exact parameter types given to getMethod, so Collection must match the
	 * declared parameter type, not the runtime class of the argument.
	 */
	private Class[] paramTypes;

	private Object[] params;

	public AccDeleteCommand(Collection accNos)
			throws Exception {
		params = new Object[] { accNos };
		paramTypes = new Class[] { Collection.class };
	}

	public Object executeCommand() throws Exception {
		Class loaderClass = Class
				.forName("com.sylarix.reins.in.bl.facade.BLAccFacade");
		Object object = loaderClass.newInstance();
		Method method = loaderClass.getMethod("delete", paramTypes);
		return method.invoke(object, params);
	}
}
