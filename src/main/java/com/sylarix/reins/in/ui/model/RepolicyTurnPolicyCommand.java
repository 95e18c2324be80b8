/*
 * Passes one repolicy number to the repolicy facade's turnPolicy method by reflection and returns
 * its result; the facade class is loaded by name on every execution.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with turnPolicy.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */
public class RepolicyTurnPolicyCommand extends BaseCommand {
	private Class[] paramTypes; //input variable
	private Object[] params; //input value
	public RepolicyTurnPolicyCommand(String repolicyNo) throws Exception {
		super();
		this.params = new Object[]{repolicyNo};
		this.paramTypes = new Class[]{String.class};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLRepolicyFacade");
		Object newInstance = clazz.newInstance();
		// A facade lacking a public turnPolicy(String) makes this throw NoSuchMethodException at
		// run time, not at compile time.
		Method method = clazz.getMethod("turnPolicy", paramTypes);
		Object result = method.invoke(newInstance, params);
		return result;
	}
}
