/*
 * Fetches a repolicy record by number. Each executeCommand loads BLRepolicyFacade by name, creates
 * one with its no-argument constructor and invokes its public findByPrimaryKey(String), returning
 * the result untyped.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with findByPrimaryKey.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */

public class RepolicyFindByPrimaryKeyCommand extends BaseCommand {
	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	public RepolicyFindByPrimaryKeyCommand(String repolicyNo) throws Exception {
		super();
		this.params = new Object[]{repolicyNo};
		this.paramTypes = new Class[]{String.class};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLRepolicyFacade");
		Object newInstance = clazz.newInstance();
		Method method = clazz.getMethod("findByPrimaryKey", paramTypes);
		// Callers must cast the Object result themselves; the compiler cannot check its type.
		return method.invoke(newInstance, params);
	}
}
