/*
 * Looks up a relation record by its two-part key. The constructor stores reinsCode and
 * upperReinsCode, and executeCommand invokes findByPrimaryKey(String, String) on a fresh relate
 * facade, returning its result unchanged.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDReinsRelateFindByPrimaryKeyCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDReinsRelateFindByPrimaryKeyCommand(String reinsCode, String upperReinsCode)
			throws Exception {
		
		this.params = new Object[] { reinsCode, upperReinsCode };
		this.paramTypes = new Class[] { String.class, String.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class
				.forName("com.sylarix.reins.utility.bl.facade.BLPrpDReinsRelateFacade");

		Object obj = clazz.newInstance();

		// Both key parts are declared as String.class, so only a findByPrimaryKey taking exactly
		// two Strings is selected.
		Method method = clazz.getMethod("findByPrimaryKey", this.paramTypes);

		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
