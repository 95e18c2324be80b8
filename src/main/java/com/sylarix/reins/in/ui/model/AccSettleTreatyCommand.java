/*
 * Holds an account number, a company code and a user code. Executing it calls settleTreaty with
 * those three strings on a newly created BLAccFacade by reflection and returns the outcome.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccSettleTreatyCommand extends BaseCommand {
	private Class[] paramTypes;

	private Object[] params;

	public AccSettleTreatyCommand(String accNo, String comCode,
			String userCode) throws Exception {
		params = new Object[] { accNo, comCode, userCode };
		// There is one String.class entry for each element of params, in the same order.
		paramTypes = new Class[] { String.class, String.class, String.class };
	}

	public Object executeCommand() throws Exception {
		Class loaderClass = Class
				.forName("com.sylarix.reins.in.bl.facade.BLAccFacade");
		Object object = loaderClass.newInstance();
		Method method = loaderClass.getMethod("settleTreaty", paramTypes);
		return method.invoke(object, params);
	}
}
