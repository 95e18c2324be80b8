/*
 * Runs a paged conditional query on the type facade. The constructor packs a condition and two
 * ints, and executeCommand loads the facade by name and calls findByConditions(String, int, int)
 * reflectively.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpdType表查询信息动态代理类
 * 
 * 
 */
public class PrpDTypeFindByConditionsCommand extends BaseCommand {
	
	private Object[] params;
	private Class[] paramTypes;
	
	public PrpDTypeFindByConditionsCommand(String condition,int pageNo,int rowsPerPage) throws Exception {

		params = new Object[] { condition,new Integer(pageNo),new Integer(rowsPerPage)};
		// These types must line up with params position by position. int.class matches primitive
		// int parameters, and invoke unboxes the Integer values.
		paramTypes = new Class[] { String.class ,int.class,int.class};
	}

	public Object executeCommand() throws Exception {
		
		final Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDTypeFacade");

		final Object obj = clazz.newInstance();

		final Method method = clazz.getMethod("findByConditions", paramTypes);

		final Object collection = method.invoke(obj, params);

		return collection;
	}

}
