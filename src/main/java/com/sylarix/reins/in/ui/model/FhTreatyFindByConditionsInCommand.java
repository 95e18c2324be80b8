/*
 * Holds a conditions string and paging values. On execution it calls findByConditions(String, int,
 * int) by reflection on BLFhTreatyFacade, loaded by name from the out package, and returns the
 * result.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FhTreatyFindByConditionsInCommand extends BaseCommand {
	private Class[] paramTypes;

	private Object[] params;

	public FhTreatyFindByConditionsInCommand(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		// invoke unboxes these Integers into the int parameters: for example, pageNo 2 is stored
		// as new Integer(2) and reaches the facade as int 2.
		params = new Object[] { conditions, new Integer(pageNo),
				new Integer(rowsPerPage) };
		paramTypes = new Class[] { String.class, int.class, int.class };
	}

	public Object executeCommand() throws Exception {
		Class loaderClass = Class
				.forName("com.sylarix.reins.out.bl.facade.BLFhTreatyFacade");
		Object object = loaderClass.newInstance();
		Method method = loaderClass.getMethod("findByConditions", paramTypes);
		return method.invoke(object, params);
	}
}
