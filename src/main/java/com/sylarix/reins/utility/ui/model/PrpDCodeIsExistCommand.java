/*
 * Calls isExist on the code facade with codeType and codeCode, loading and creating the facade on
 * each run, and returns its answer.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDCodeIsExistCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDCodeIsExistCommand(String codeType,String codeCode) throws Exception {
		this.params=new Object[] { codeType,codeCode };
		this.paramTypes=new Class[] { String.class,String.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDCodeFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("isExist",paramTypes);
		// Failures inside isExist arrive wrapped in InvocationTargetException; callers need
		// getCause to reach the facade's own exception.
		return meth.invoke(obj,params);
	}
}
