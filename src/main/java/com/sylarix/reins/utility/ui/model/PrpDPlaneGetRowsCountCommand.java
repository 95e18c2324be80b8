/*
 * Counts rows matching a condition through the plane facade. The constructor stores the single
 * String argument, and executeCommand loads the facade by name, creates it with its no-argument
 * constructor and calls getRowsCount reflectively.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpdPlane表统计信息总条数动态代理类
 * 
 */
public class PrpDPlaneGetRowsCountCommand extends BaseCommand {
	
	private Object[] params;
	private Class[] paramTypes;
	
	public PrpDPlaneGetRowsCountCommand(String condition) throws Exception {

		params = new Object[] { condition };
		paramTypes = new Class[] { String.class };
	}

	public Object executeCommand() throws Exception {
		
		final Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDPlaneFacade");

		final Object obj = clazz.newInstance();

		final Method method = clazz.getMethod("getRowsCount", paramTypes);

		// The result comes back as a plain Object, and any exception thrown inside getRowsCount
		// arrives wrapped in an InvocationTargetException.
		final Object collection = method.invoke(obj, params);

		return collection;
	}

}
