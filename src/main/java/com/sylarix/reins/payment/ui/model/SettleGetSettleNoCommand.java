/*
 * Packages a getSettleNo call on BLSettleFacade, with the year and operation type as two String
 * arguments, as a command. The target class is loaded by name, created, and called by reflection
 * each time executeCommand runs.
 */
package com.sylarix.reins.payment.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * 得到结算单号
 */

public class SettleGetSettleNoCommand extends BaseCommand {

	private Class[] paramTypes;
	private Object[] params;

	/**
	 * 构造函数
	 * @param iYear
	 * @param optType
	 * @throws Exception
	 */
	public SettleGetSettleNoCommand(String iYear, String optType) throws Exception {
		params = new Object[] { iYear, optType };
		paramTypes = new Class[] { String.class, String.class };
	}
	
	/**
	 * 执行相关分保管理功能
	 */
	public Object executeCommand() throws Exception {
		Class cls = Class.forName("com.sylarix.reins.payment.bl.facade.BLSettleFacade");
		Object obj = cls.newInstance();
		// Looks up the method by name and exact parameter types; no match throws
		// NoSuchMethodException.
		Method method = cls.getMethod("getSettleNo", paramTypes);
		return method.invoke(obj, params);
	}
}
