/*
 * Passes a condition string to getRowsCount on the article facade and returns that result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDArticleGetRowsCountCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDArticleGetRowsCountCommand(String conditions) throws Exception {
		this.params=new Object[] { conditions };
		this.paramTypes=new Class[] { String.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDArticleFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("getRowsCount",paramTypes);
		// If getRowsCount returns a primitive, invoke hands it back boxed, for example an int 12
		// as Integer 12.
		return meth.invoke(obj,params);
	}
}
