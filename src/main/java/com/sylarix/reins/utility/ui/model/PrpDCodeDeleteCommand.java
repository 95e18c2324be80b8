/*
 * Sends codeType and codeCode to delete on the code facade, loaded by name when executeCommand
 * runs, and returns its result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDCodeDeleteCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDCodeDeleteCommand(String codeType,String codeCode) throws Exception {
		this.params=new Object[] { codeType,codeCode };
		// Both keys are Strings, so the method lookup cannot catch them being given in the wrong
		// order.
		this.paramTypes=new Class[] { String.class,String.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDCodeFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("delete",paramTypes);
		return meth.invoke(obj,params);
	}
}
