/*
 * Wraps a paged condition query to run later through reflection: the constructor fixes the
 * argument values and their types, and executeCommand loads BLPrpDartItemFacade by name, creates
 * it with its no-argument constructor and calls findByConditions(String, int, int) on it.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDartItemFindByConditionsCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDartItemFindByConditionsCommand(String conditions, int pageNo, int rowsPerPage)
			throws Exception {
		params = new Object[]{conditions, new Integer(pageNo), new Integer(rowsPerPage) };
		// int.class rather than Integer.class makes getMethod match a primitive int signature;
		// Method.invoke then unboxes the Integer values held in params.
		paramTypes = new Class[]{String.class,int.class,int.class};
	}

	public Object executeCommand() throws Exception {
		
		Class command=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDartItemFacade");
		Object objectPrpDisk=command.newInstance();
		Method method=command.getMethod("findByConditions", paramTypes);
		return method.invoke(objectPrpDisk,params);
	 
	}
	
	
}
