/*
 * Packages a findByConditions call on BLSettlePrintFacade as a reflective command. Two
 * constructors choose between a plain conditions query and a paged one, and the type array they
 * build selects the matching overload at run time.
 */
package com.sylarix.reins.payment.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * 结算单查询
 */

public class SettlePrintFindByConditionsCommand extends BaseCommand {

	private Class[] paramTypes;
	private Object[] params;

	/**
	 * 构造函数
	 * @param conditions
	 * @throws Exception
	 */
	public SettlePrintFindByConditionsCommand(String conditions) throws Exception {
		params = new Object[] { conditions };
		paramTypes = new Class[] { String.class };
	}
	
	public SettlePrintFindByConditionsCommand(String conditions, int pageNo, int rowsPerPage) throws Exception {
		// Page values are boxed for invoke, while the type array names int so that getMethod
		// matches the primitive parameters.
		params = new Object[] { conditions, new Integer(pageNo), new Integer(rowsPerPage) };
		paramTypes = new Class[] { String.class, int.class, int.class };
	}
	
	/**
	 * 执行相关分保管理功能
	 */
	public Object executeCommand() throws Exception {
		// Loads the target by its fully qualified name on each call, so a renamed class surfaces
		// only at run time.
		Class cls = Class.forName("com.sylarix.reins.payment.bl.facade.BLSettlePrintFacade");
		Object obj = cls.newInstance();
		Method method = cls.getMethod("findByConditions", paramTypes);
		return method.invoke(obj, params);
	}
}
