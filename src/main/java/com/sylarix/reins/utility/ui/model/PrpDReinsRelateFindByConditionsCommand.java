/*
 * Fetches one page of relation records matching a condition. executeCommand loads the relate
 * facade by name and calls findByConditions(String, int, int) reflectively with the stored
 * arguments.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDReinsRelateFindByConditionsCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDReinsRelateFindByConditionsCommand(String conditions, int pageno, int rows) throws Exception {
		this.params = new Object[] { conditions, new Integer(pageno), new Integer(rows) };
		// int.class lets getMethod match primitive int parameters, whereas Integer.class would
		// look for Integer parameters instead.
		this.paramTypes = new Class[] { String.class, int.class, int.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDReinsRelateFacade");

		Object obj = clazz.newInstance();

		Method method = clazz.getMethod("findByConditions", this.paramTypes);

		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
