/*
 * Forwards a condition string with page number and page size to the article facade's
 * findByConditions method and returns its result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDArticleFindByConditionsCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDArticleFindByConditionsCommand(String conditions,int pageNo,int rowsPerPage) throws Exception {
		// The ints are boxed for invoke, which unboxes them again because paramTypes says
		// int.class; with Integer.class the lookup would fail unless an Integer overload existed.
		this.params=new Object[] { conditions,new Integer(pageNo),new Integer(rowsPerPage) };
		this.paramTypes=new Class[] { String.class,int.class,int.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDArticleFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("findByConditions",paramTypes);
		return meth.invoke(obj,params);
	}
}
