/*
 * Forwards a paged search to BLReendorFacade.findByConditions by reflection, passing three strings
 * and then the page number and page size.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorFindByConditionsCommand extends BaseCommand {

	private Class[] paramTypes = null;
	private Object[] params = null;

	public ReendorFindByConditionsCommand(String conditions, String treatyNo, String treatyNoTag, int pageNo, int rowsPerPage) throws Exception {
		// pageNo and rowsPerPage are boxed to Integer here and unboxed to int by invoke, matching
		// the int.class entries in paramTypes.
		this.params = new Object[] { conditions, treatyNo, treatyNoTag, new Integer(pageNo), new Integer(rowsPerPage)};
		paramTypes = new Class[] { String.class, String.class, String.class, int.class, int.class};
	}

	public Object executeCommand() throws Exception {
		Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
		Object object = cls.newInstance();
		Method method = cls.getMethod("findByConditions", paramTypes);
		Object _return = method.invoke(object, params);
		return _return;
	}

}
