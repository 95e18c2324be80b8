/*
 * Forwards a condition string, page number and rows per page to findByConditions on the code
 * facade and returns its result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDCodeFindByConditionsCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDCodeFindByConditionsCommand(String conditions,int pageNo,int rowsPerPage) throws Exception {
		this.params=new Object[] { conditions,new Integer(pageNo),new Integer(rowsPerPage) };
		// int.class, not Integer.class, is what lets getMethod match an int parameter; invoke then
		// unboxes new Integer(2) back to 2.
		this.paramTypes=new Class[] { String.class,int.class,int.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDCodeFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("findByConditions",paramTypes);
		return meth.invoke(obj,params);
	}
}
