/*
 * Fetches an account by accNo through BLAccFacade, which is found by class name at run time.
 * executeCommand builds the facade with its no-argument constructor and invokes its public
 * findByPrimaryKey(String) with the value the constructor stored.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with findByPrimaryKey.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */

public class AccFindByPrimaryKeyInCommand extends BaseCommand {
	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	public AccFindByPrimaryKeyInCommand(String accNo) throws Exception {
		super();
		this.params = new Object[]{accNo};
		this.paramTypes = new Class[]{String.class};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacade");
		Object newInstance = clazz.newInstance();
		// A changed facade signature fails only here, at run time, with NoSuchMethodException.
		Method method = clazz.getMethod("findByPrimaryKey", paramTypes);
		return method.invoke(newInstance, params);
	}
}
