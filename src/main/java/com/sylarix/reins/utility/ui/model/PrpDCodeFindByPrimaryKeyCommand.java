/*
 * Passes codeType and codeCode to findByPrimaryKey on the code facade and returns that result as a
 * plain Object.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDCodeFindByPrimaryKeyCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDCodeFindByPrimaryKeyCommand(String codeType,String codeCode) throws Exception {
		this.params=new Object[] { codeType,codeCode };
		this.paramTypes=new Class[] { String.class,String.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDCodeFacade");
		Object obj=cls.newInstance();
		// Each run resolves the class and the method again; nothing is cached between calls.
		Method meth=cls.getMethod("findByPrimaryKey",paramTypes);
		return meth.invoke(obj,params);
	}
}
