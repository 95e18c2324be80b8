/*
 * Sends comCode and currency to isExist on BLPrpDComAccountFacade, resolved by name each run, and
 * returns what it gives back.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDComAccountIsExistCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDComAccountIsExistCommand(String comCode,String currency) throws Exception {
		this.params=new Object[] { comCode,currency };
		this.paramTypes=new Class[] { String.class,String.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDComAccountFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("isExist",paramTypes);
		// An exception from isExist itself comes back wrapped in InvocationTargetException.
		return meth.invoke(obj,params);
	}
}
