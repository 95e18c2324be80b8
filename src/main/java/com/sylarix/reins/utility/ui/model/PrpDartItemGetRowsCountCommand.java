/*
 * Defers a row count over a condition string: executeCommand loads BLPrpDartItemFacade by name,
 * builds a fresh instance and reflectively calls getRowsCount(String) with the conditions fixed in
 * the constructor, returning whatever that call returns.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDartItemGetRowsCountCommand extends BaseCommand {

	private Object[] params;
	private Class[] paramTypes;

	public PrpDartItemGetRowsCountCommand(String conditions) throws Exception {
		params = new Object[]{conditions};
		paramTypes = new Class[]{String.class};
	}

	public Object executeCommand() throws Exception {
		
		Class command=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDartItemFacade");
		Object objectPrpDisk=command.newInstance();
		Method method=command.getMethod("getRowsCount", paramTypes);
		// An exception thrown inside getRowsCount reaches the caller wrapped in
		// InvocationTargetException, not as itself.
		return method.invoke(objectPrpDisk,params);

	}
}
