/*
 * Counts type records matching a condition by calling getRowsCount(String) on a freshly created
 * type facade loaded by name, and returns the result unchanged.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpdType表统计信息总条数动态代理类
 *
 */
public class PrpDTypeGetRowsCountCommand extends BaseCommand {
	
	private Object[] params;
	private Class[] paramTypes;
	
	public PrpDTypeGetRowsCountCommand(String condition) throws Exception {

		params = new Object[] { condition };
		paramTypes = new Class[] { String.class };
	}

	public Object executeCommand() throws Exception {
		
		// Class.forName resolves the facade at run time, so a missing class shows up as a
		// ClassNotFoundException from executeCommand.
		final Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDTypeFacade");

		final Object obj = clazz.newInstance();

		final Method method = clazz.getMethod("getRowsCount", paramTypes);

		final Object collection = method.invoke(obj, params);

		return collection;
	}

}
