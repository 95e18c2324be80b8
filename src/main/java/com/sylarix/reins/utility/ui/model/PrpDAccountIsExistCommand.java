/*
 * Sends reinsCode, classCode and currency, in that order, to isExist on a facade class loaded by
 * name, returning its result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDAccountIsExistCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDAccountIsExistCommand(String reinsCode,String classCode,String currency) throws Exception {
		this.params=new Object[] { reinsCode,classCode,currency };
		this.paramTypes=new Class[] { String.class,String.class,String.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDAccountFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("isExist",paramTypes);
		// Errors thrown inside isExist reach the caller wrapped in InvocationTargetException, not
		// as their own type.
		return meth.invoke(obj,params);
	}
}
