/*
 * Packages a printSettle call on BLSettlePrintFacade as a reflective command. It takes the
 * settlement number and a print type that decides which print is requested, and it returns the
 * target's result as an Object.
 */
package com.sylarix.reins.payment.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * 打印结算信息Command类
 */

public class SettlePrintPrintSettleCommand extends BaseCommand {

	private Class[] paramTypes;
	private Object[] params;

	/**
	 * 构造函数
	 * @param settleNo
	 * @param printType
	 * @throws Exception
	 */
	public SettlePrintPrintSettleCommand(String settleNo, String printType) throws Exception {
		params = new Object[] { settleNo, printType };
		paramTypes = new Class[] { String.class, String.class };
	}
	
	/**
	 * 执行相关分保管理功能
	 */
	public Object executeCommand() throws Exception {
		Class cls = Class.forName("com.sylarix.reins.payment.bl.facade.BLSettlePrintFacade");
		Object obj = cls.newInstance();
		Method method = cls.getMethod("printSettle", paramTypes);
		// The raw return value goes back to the caller, which must cast it to the expected DTO
		// type.
		return method.invoke(obj, params);
	}
}
