/*
 * Sends comCode and currency to delete on BLPrpDComAccountFacade, loaded by name, and returns its
 * result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDComAccountDeleteCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDComAccountDeleteCommand(String comCode,String currency) throws Exception {
		this.params=new Object[] { comCode,currency };
		this.paramTypes=new Class[] { String.class,String.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDComAccountFacade");
		Object obj=cls.newInstance();
		// The class name and method name are plain strings, so renaming either in the facade
		// breaks this only at run time, as ClassNotFoundException or NoSuchMethodException.
		Method meth=cls.getMethod("delete",paramTypes);
		return meth.invoke(obj,params);
	}
}
