/*
 * Packages an affirmSettle call on BLSettlePrintFacade as a command, passing the settlement number
 * and user code. The target class and method are resolved by reflection on each executeCommand,
 * and the result is returned as an Object.
 */
package com.sylarix.reins.payment.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * 审核结算单
 */

public class SettlePrintAffirmSettleCommand extends BaseCommand {

	private Class[] paramTypes;
	private Object[] params;

	/**
	 * 构造函数
	 * @param settleNo
	 * @param userCode
	 * @throws Exception
	 */
	public SettlePrintAffirmSettleCommand(String settleNo, String userCode) throws Exception {
		params = new Object[] { settleNo, userCode };
		paramTypes = new Class[] { String.class, String.class };
	}
	
	/**
	 * 执行相关分保管理功能
	 */
	public Object executeCommand() throws Exception {
		Class cls = Class.forName("com.sylarix.reins.payment.bl.facade.BLSettlePrintFacade");
		Object obj = cls.newInstance();
		Method method = cls.getMethod("affirmSettle", paramTypes);
		// Exceptions thrown by the target arrive wrapped in InvocationTargetException.
		return method.invoke(obj, params);
	}
}
