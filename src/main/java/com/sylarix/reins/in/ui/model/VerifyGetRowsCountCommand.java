/*
 * Asks the verify facade's getRowsCount for the number of rows matching a condition string,
 * invoking it by reflection on a new facade instance and returning the result as a plain Object.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with getRowsCount.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */
public class VerifyGetRowsCountCommand extends BaseCommand{
	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	public VerifyGetRowsCountCommand(String conditions) throws Exception {
		super();
		this.params = new Object[]{conditions};
		this.paramTypes = new Class[]{String.class};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLVerifyFacade");
		Object newInstance = clazz.newInstance();
		// The result type depends on the facade, so callers must cast it themselves.
		Method method = clazz.getMethod("getRowsCount", paramTypes);
		Object result = method.invoke(newInstance, params);
		return result;
	}
}
