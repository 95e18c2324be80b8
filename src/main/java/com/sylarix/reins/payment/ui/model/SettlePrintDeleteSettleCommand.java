/*
 * Packages a settlement deletion, called by reflection on BLSettlePrintFacade with the settlement
 * number as its only argument. The command invokes a method named deleteSettle, which is a
 * different name from the removeSettle used by the calling layer.
 */
package com.sylarix.reins.payment.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * 删除结算单
 */

public class SettlePrintDeleteSettleCommand extends BaseCommand {

	private Class[] paramTypes;
	private Object[] params;

	/**
	 * 构造函数
	 * @param settleNo
	 * @throws Exception
	 */
	public SettlePrintDeleteSettleCommand(String settleNo) throws Exception {
		params = new Object[] { settleNo };
		paramTypes = new Class[] { String.class };
	}
	
	/**
	 * 执行相关分保管理功能
	 */
	public Object executeCommand() throws Exception {
		Class cls = Class.forName("com.sylarix.reins.payment.bl.facade.BLSettlePrintFacade");
		Object obj = cls.newInstance();
		Method method = cls.getMethod("deleteSettle", paramTypes);
		return method.invoke(obj, params);
	}
}
