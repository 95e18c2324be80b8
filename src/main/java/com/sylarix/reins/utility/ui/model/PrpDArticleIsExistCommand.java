/*
 * Sends the five article key strings to the facade's isExist method, loaded and instantiated anew
 * on every executeCommand call.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDArticleIsExistCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDArticleIsExistCommand(String accYear,String optType,String accType,String itemCode,String articleCode) throws Exception {
		this.params=new Object[] { accYear,optType,accType,itemCode,articleCode };
		this.paramTypes=new Class[] { String.class,String.class,String.class,String.class,String.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDArticleFacade");
		// Class.newInstance needs a public no-argument constructor on the facade; if that
		// constructor throws, the exception propagates unwrapped.
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("isExist",paramTypes);
		return meth.invoke(obj,params);
	}
}
