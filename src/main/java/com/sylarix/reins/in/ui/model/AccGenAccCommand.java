/*
 * Captures a policy number and a company code. On execution it calls genAcc(String, String) by
 * reflection on a newly created BLAccFacade and returns its result.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccGenAccCommand extends BaseCommand {
	private Class[] paramTypes;

	private Object[] params;

	public AccGenAccCommand(String policyNo, String comCode)
			throws Exception {
		params = new Object[] { policyNo, comCode };
		paramTypes = new Class[] { String.class, String.class };
	}

	public Object executeCommand() throws Exception {
		Class loaderClass = Class
				.forName("com.sylarix.reins.in.bl.facade.BLAccFacade");
		// newInstance needs a public no-argument constructor, and a new facade is built on every
		// execution.
		Object object = loaderClass.newInstance();
		Method method = loaderClass.getMethod("genAcc", paramTypes);
		return method.invoke(object, params);
	}
}
