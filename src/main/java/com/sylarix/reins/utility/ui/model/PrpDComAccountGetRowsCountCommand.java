/*
 * Passes a condition string to getRowsCount on BLPrpDComAccountFacade and returns that call's
 * result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDComAccountGetRowsCountCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDComAccountGetRowsCountCommand(String conditions) throws Exception {
		this.params=new Object[] { conditions };
		this.paramTypes=new Class[] { String.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDComAccountFacade");
		// A new facade instance is built per call through its public no-argument constructor and
		// is dropped once invoke returns.
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("getRowsCount",paramTypes);
		return meth.invoke(obj,params);
	}
}
