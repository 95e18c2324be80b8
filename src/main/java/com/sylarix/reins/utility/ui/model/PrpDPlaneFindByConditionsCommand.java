/*
 * Runs a paged conditional lookup on the plane facade. The constructor packs a condition string
 * and two ints, and executeCommand loads the facade by name and calls its findByConditions method
 * reflectively with them.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpdPlane表查询信息动态代理类
 * 
 */
public class PrpDPlaneFindByConditionsCommand extends BaseCommand {
	
	private Object[] params;
	private Class[] paramTypes;
	
	public PrpDPlaneFindByConditionsCommand(String condition,int pageNo,int rowsPerPage) throws Exception {

		params = new Object[] { condition,new Integer(pageNo),new Integer(rowsPerPage)};
		// Primitive int.class lets getMethod match a facade parameter declared as int, and invoke
		// then unboxes the Integer values packed above.
		paramTypes = new Class[] { String.class ,int.class,int.class};
	}

	public Object executeCommand() throws Exception {
		
		final Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDPlaneFacade");

		final Object obj = clazz.newInstance();

		final Method method = clazz.getMethod("findByConditions", paramTypes);

		final Object collection = method.invoke(obj, params);

		return collection;
	}

}
