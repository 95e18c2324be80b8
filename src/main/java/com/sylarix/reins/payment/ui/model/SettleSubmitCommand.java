/*
 * Packages a settlement save as a reflective call to settleSubmit on BLSettleFacade. It passes
 * three parallel String arrays of account numbers, balances and periods, plus the currency,
 * exchange rate as a String, and the settlement DTO.
 */
package com.sylarix.reins.payment.ui.model;

import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * 保存结算信息
 */

public class SettleSubmitCommand extends BaseCommand {

	private Class[] paramTypes;
	private Object[] params;

	/**
	 * 构造函数
	 * @param arrAccNo
	 * @param arrBalanceS
	 * @param arrPeriod
	 * @param strCurrency
	 * @param strExchRate
	 * @param fjSettleDto
	 * @throws Exception
	 */
	public SettleSubmitCommand(String[] arrAccNo, String[] arrBalanceS, String[] arrPeriod, String strCurrency, String strExchRate, FjSettleDto fjSettleDto) throws Exception {
		params = new Object[] { arrAccNo, arrBalanceS, arrPeriod, strCurrency, strExchRate, fjSettleDto };
		// String[].class and FjSettleDto.class must match the target signature exactly; getMethod
		// does not accept subtypes or conversions.
		paramTypes = new Class[] { String[].class, String[].class, String[].class, String.class, String.class, FjSettleDto.class };
	}
	
	/**
	 * 执行相关分保管理功能
	 */
	public Object executeCommand() throws Exception {
		Class cls = Class.forName("com.sylarix.reins.payment.bl.facade.BLSettleFacade");
		Object obj = cls.newInstance();
		// Reflection resolves the method only when the command executes, so a signature mismatch
		// appears as NoSuchMethodException at that point.
		Method method = cls.getMethod("settleSubmit", paramTypes);
		return method.invoke(obj, params);
	}
}
