/*
 * Builds a call to the isExist method of a facade class loaded by name, passing an item code and
 * an account year, and returns its result unchanged.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDAccItemIsExistCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDAccItemIsExistCommand(String accItemCode,String accYear) throws Exception {
		this.params=new Object[] { accItemCode,accYear };
		this.paramTypes=new Class[] { String.class,String.class};
	}

	public Object executeCommand() throws Exception {
		// The class is resolved on every run, so a missing facade shows up only here, as
		// ClassNotFoundException.
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDAccItemFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("isExist",paramTypes);
		return meth.invoke(obj,params);
	}
}
