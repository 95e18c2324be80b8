/*
 * Invokes turnEndor(String) on a new BLReendorFacade, found by class name, with the reendor number
 * given to the constructor. It returns whatever that method returns, as an Object.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with turnEndor.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */

public class ReendorTurnEndorCommand extends BaseCommand {
	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	public ReendorTurnEndorCommand(String reendorNo) throws Exception {
		super();
		this.params = new Object[]{reendorNo};
		this.paramTypes = new Class[]{String.class};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLReendorFacade");
		Object newInstance = clazz.newInstance();
		Method method = clazz.getMethod("turnEndor", paramTypes);
		// Failures inside turnEndor arrive wrapped in InvocationTargetException.
		return method.invoke(newInstance, params);
	}
}
