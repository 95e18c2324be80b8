/*
 * Asks the plane facade whether a record with the given code exists. executeCommand loads the
 * facade by name, creates a fresh instance on each call and invokes its isExist(String) method
 * with the stored code.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpdPlane表判断信息是否存在动态代理类
 * 
 */
public class PrpDPlaneIsExistCommand extends BaseCommand {
	
	private Object[] params;
	private Class[] paramTypes;
	
	public PrpDPlaneIsExistCommand(String planeCode) throws Exception {

		params = new Object[] { planeCode };
		paramTypes = new Class[] { String.class };
	}

	public Object executeCommand() throws Exception {
		
		final Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDPlaneFacade");

		final Object obj = clazz.newInstance();

		// A missing facade class or missing isExist(String) surfaces as ClassNotFoundException or
		// NoSuchMethodException when executeCommand runs, not when the command is built.
		final Method method = clazz.getMethod("isExist", paramTypes);

		final Object collection = method.invoke(obj, params);

		return collection;
	}

}
