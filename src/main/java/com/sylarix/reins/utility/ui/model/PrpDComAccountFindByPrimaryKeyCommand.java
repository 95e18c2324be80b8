/*
 * Sends comCode and currency to findByPrimaryKey on BLPrpDComAccountFacade, in the same order as
 * its delete and isExist commands, and returns the result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDComAccountFindByPrimaryKeyCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDComAccountFindByPrimaryKeyCommand(String comCode,String currency) throws Exception {
		this.params=new Object[] { comCode,currency };
		this.paramTypes=new Class[] { String.class,String.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDComAccountFacade");
		Object obj=cls.newInstance();
		// getMethod finds only public methods, inherited ones included.
		Method meth=cls.getMethod("findByPrimaryKey",paramTypes);
		return meth.invoke(obj,params);
	}
}
