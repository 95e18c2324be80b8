/*
 * Holds a recertify number, a company code and a user code. On execution it calls settleFac with
 * all three on a new BLAccFacade by reflection and returns its result.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccSettleFacCommand extends BaseCommand {
	private Class[] paramTypes;

	private Object[] params;

	public AccSettleFacCommand(String recertifyNo, String comCode,
			String userCode) throws Exception {
		params = new Object[] { recertifyNo, comCode, userCode };
		paramTypes = new Class[] { String.class, String.class, String.class };
	}

	public Object executeCommand() throws Exception {
		Class loaderClass = Class
				.forName("com.sylarix.reins.in.bl.facade.BLAccFacade");
		Object object = loaderClass.newInstance();
		// getMethod throws NoSuchMethodException here if BLAccFacade has no public settleFac
		// taking three Strings.
		Method method = loaderClass.getMethod("settleFac", paramTypes);
		return method.invoke(object, params);
	}
}
