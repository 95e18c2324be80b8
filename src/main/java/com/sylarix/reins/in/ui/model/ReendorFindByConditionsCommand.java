/*
 * Runs a paged condition query through BLReendorFacade.findByConditions, loaded and invoked by
 * reflection. The condition string, page number and page size are fixed at construction.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with findByConditions.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */

public class ReendorFindByConditionsCommand extends BaseCommand {
	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	public ReendorFindByConditionsCommand(String conditions, int pageNo, int rowsPerPage) throws Exception {
		super();
		this.params = new Object[]{conditions, new Integer(pageNo), new Integer(rowsPerPage)};
		// Integer.TYPE lets getMethod match the int parameters, which Integer.class would not;
		// invoke unwraps the boxed values before the call.
		this.paramTypes = new Class[]{String.class, Integer.TYPE, Integer.TYPE};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLReendorFacade");
		Object newInstance = clazz.newInstance();
		Method method = clazz.getMethod("findByConditions", paramTypes);
		return method.invoke(newInstance, params);
	}
}
