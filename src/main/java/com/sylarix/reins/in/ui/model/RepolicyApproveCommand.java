/*
 * Sends a repolicy number and an approval code to the repolicy facade's approve method by
 * reflection, keeping the two strings in the same order as the declared String, String signature.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with approve.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */

public class RepolicyApproveCommand extends BaseCommand {
	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	public RepolicyApproveCommand(String repolicyNo, String approveCode) throws Exception {
		super();
		this.params = new Object[]{repolicyNo,approveCode};
		this.paramTypes = new Class[]{String.class,String.class};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLRepolicyFacade");
		Object newInstance = clazz.newInstance();
		// Lookup uses the name and both String types, so argument order must match the facade's
		// declaration.
		Method method = clazz.getMethod("approve", paramTypes);
		Object result = method.invoke(newInstance, params);
		return result;

	}
}
