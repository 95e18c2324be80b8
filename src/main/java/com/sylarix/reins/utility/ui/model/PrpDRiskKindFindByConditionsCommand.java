/*
 * Pages through risk-kind records matching a condition by reflectively calling
 * findByConditions(String, int, int) on a fresh facade instance. The arguments are fixed when the
 * command is built.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDRiskKindFindByConditionsCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDRiskKindFindByConditionsCommand(String conditions, int pageno, int rows) throws Exception {
		// The ints are boxed to fit the Object array, and invoke unboxes them again for the
		// primitive parameters named by int.class.
		this.params = new Object[] { conditions, new Integer(pageno), new Integer(rows) };
		this.paramTypes = new Class[] { String.class, int.class, int.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDRiskKindFacade");

		Object obj = clazz.newInstance();

		Method method = clazz.getMethod("findByConditions", this.paramTypes);

		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
