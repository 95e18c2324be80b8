/*
 * Hands a condition string to getRowsCount on the code facade and returns that call's result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDCodeGetRowsCountCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDCodeGetRowsCountCommand(String conditions) throws Exception {
		this.params=new Object[] { conditions };
		this.paramTypes=new Class[] { String.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDCodeFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("getRowsCount",paramTypes);
		// A null conditions string is passed on unchanged, since invoke accepts null for a String
		// parameter.
		return meth.invoke(obj,params);
	}
}
