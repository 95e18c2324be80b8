/*
 * Stores one account number. On execution it loads BLAccPrintFacade by name, creates an instance
 * and calls prepareAccPrint(String) with that number by reflection, returning the result
 * unchanged.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccPrintPrepareAccPrintCommand extends BaseCommand {
	private Class[] paramTypes;

	private Object[] params;

	public AccPrintPrepareAccPrintCommand(String accNo) throws Exception {
		params = new Object[] { accNo };
		paramTypes = new Class[] { String.class };
	}

	public Object executeCommand() throws Exception {
		Class loaderClass = Class
				.forName("com.sylarix.reins.in.bl.facade.BLAccPrintFacade");
		Object object = loaderClass.newInstance();
		Method method = loaderClass.getMethod("prepareAccPrint", paramTypes);
		// Any exception thrown inside prepareAccPrint arrives wrapped in an
		// InvocationTargetException.
		return method.invoke(object, params);
	}
}
