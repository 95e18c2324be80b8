/*
 * Forwards a condition string plus page number and page size to findByConditions on
 * BLPrpDComAccountFacade and returns its result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDComAccountFindByConditionsCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDComAccountFindByConditionsCommand(String conditions,int pageNo,int rowsPerPage) throws Exception {
		// Index i of params pairs with index i of paramTypes; for example pageNo 3 travels as
		// Integer 3 and arrives as int 3.
		this.params=new Object[] { conditions,new Integer(pageNo),new Integer(rowsPerPage) };
		this.paramTypes=new Class[] { String.class,int.class,int.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDComAccountFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("findByConditions",paramTypes);
		return meth.invoke(obj,params);
	}
}
