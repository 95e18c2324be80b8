/*
 * Counts records matching a condition through the reins facade. executeCommand loads the facade
 * class with Class.forName, creates it with its no-argument constructor and invokes
 * getRowsCount(String) with the stored condition.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpdReins表统计信息总条数动态代理类
 * 
 * 
 */
public class PrpDReinsGetRowsCountCommand extends BaseCommand {
	
	private Object[] params;
	private Class[] paramTypes;
	
	public PrpDReinsGetRowsCountCommand(String condition) throws Exception {

		params = new Object[] { condition };
		paramTypes = new Class[] { String.class };
	}

	public Object executeCommand() throws Exception {
		
		final Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade");

		final Object obj = clazz.newInstance();

		final Method method = clazz.getMethod("getRowsCount", paramTypes);

		// Any exception thrown inside getRowsCount reaches the caller wrapped in
		// InvocationTargetException.
		final Object collection = method.invoke(obj, params);

		return collection;
	}

}
