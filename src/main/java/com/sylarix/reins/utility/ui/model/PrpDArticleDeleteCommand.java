/*
 * Forwards five strings (accYear, optType, accType, itemCode, articleCode) to the delete method of
 * a facade class loaded by name, returning its result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDArticleDeleteCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDArticleDeleteCommand(String accYear,String optType,String accType,String itemCode,String articleCode) throws Exception {
		this.params=new Object[] { accYear,optType,accType,itemCode,articleCode };
		// Five String types must match a five-String delete method; swapping two keys in params
		// would pass unnoticed, since all share one type.
		this.paramTypes=new Class[] { String.class,String.class,String.class,String.class,String.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDArticleFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("delete",paramTypes);
		return meth.invoke(obj,params);
	}
}
