/*
 * Calls the reins facade's findByConditions1 either with a single code or with a condition and two
 * ints. The constructor that is chosen fixes the signature, and executeCommand loads the facade
 * through myClassLoader and invokes the matching overload.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDReinsFindByConditionsCommand1 extends BaseCommand{
	
	private Object[] params;
	private Class[] paramTypes;
	
	public PrpDReinsFindByConditionsCommand1(String reinsCode) throws Exception {

		params = new Object[] { reinsCode};
		paramTypes = new Class[] { String.class};
	}
	/**
	 * Builds the (String, int, int) signature, so this form reaches a different findByConditions1
	 * overload than the one-argument constructor does.
	 */
	public PrpDReinsFindByConditionsCommand1(String condition,int recordNo,int pageSize) throws Exception {

		params = new Object[] { condition, new Integer(recordNo), new Integer(pageSize)};
		paramTypes = new Class[] { String.class , int.class, int.class};
	}

	public Object executeCommand() throws Exception {

		// Installs myClassLoader as the thread's context loader before loading, so facade code
		// that resolves classes through the context loader uses the same loader. It is still set
		// after this method returns.
		Thread.currentThread().setContextClassLoader(this.myClassLoader);

		final Class clazz = this.myClassLoader.loadClass("com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade");

		final Object obj = clazz.newInstance();

		final Method method = clazz.getMethod("findByConditions1", paramTypes);

		final Object collection = method.invoke(obj, params);

		return collection;
	}

}
