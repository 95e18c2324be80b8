/*
 * Deletes by certiNo through BLVerifyFacade. executeCommand loads the facade by name, creates it
 * and invokes delete(String) reflectively with the number kept from construction.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with delete.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */

public class VerifyDeleteCommand extends BaseCommand {
	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	public VerifyDeleteCommand(String certiNo) throws Exception {
		super();
		this.params = new Object[]{certiNo};
		this.paramTypes = new Class[]{String.class};
	}

	public Object executeCommand() throws Exception {
		// A missing facade class shows up only here, as ClassNotFoundException.
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLVerifyFacade");
		Object newInstance = clazz.newInstance();
		Method method = clazz.getMethod("delete", paramTypes);
		return method.invoke(newInstance, params);
	}
}
