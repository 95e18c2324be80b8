/*
 * Sends the five key strings, in the same order the article delete and isExist commands use, to
 * findByPrimaryKey on the article facade.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDArticleFindByPrimaryKeyCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDArticleFindByPrimaryKeyCommand(String accYear,String optType,String accType,String itemCode,String articleCode) throws Exception {
		this.params=new Object[] { accYear,optType,accType,itemCode,articleCode };
		this.paramTypes=new Class[] { String.class,String.class,String.class,String.class,String.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDArticleFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("findByPrimaryKey",paramTypes);
		// The result is whatever findByPrimaryKey returns, typed only as Object, so callers must
		// cast it.
		return meth.invoke(obj,params);
	}
}
