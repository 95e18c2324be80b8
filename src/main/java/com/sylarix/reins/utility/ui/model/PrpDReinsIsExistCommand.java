/*
 * Checks whether a code exists by reflectively calling isExist(String) on a freshly created reins
 * facade, passing the code stored by the constructor.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpdReins表判断信息是否存在动态代理类
 * 
 * 
 */
public class PrpDReinsIsExistCommand extends BaseCommand {
	
	private Object[] params;
	private Class[] paramTypes;
	
	public PrpDReinsIsExistCommand(String reinsCode) throws Exception {

		params = new Object[] { reinsCode };
		paramTypes = new Class[] { String.class };
	}

	public Object executeCommand() throws Exception {
		
		// Class.forName uses the loader that loaded this command, unlike
		// PrpDReinsFindByConditionsCommand1, which loads the same facade through myClassLoader.
		final Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade");

		final Object obj = clazz.newInstance();

		final Method method = clazz.getMethod("isExist", paramTypes);

		final Object collection = method.invoke(obj, params);

		return collection;
	}

}
