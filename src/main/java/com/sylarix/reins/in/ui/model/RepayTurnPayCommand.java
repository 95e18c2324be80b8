package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with turnPay.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */
public class RepayTurnPayCommand extends BaseCommand {
	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	public RepayTurnPayCommand(String repayNo) throws Exception {
		super();
		this.params = new Object[]{repayNo};
		// Must match the facade's turnPay(String) signature exactly or getMethod throws
		// NoSuchMethodException.
		this.paramTypes = new Class[]{String.class};
	}

	public Object executeCommand() throws Exception {
		// A missing facade class fails here, not at construction.
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLRepayFacade");
		Object newInstance = clazz.newInstance();
		Method method = clazz.getMethod("turnPay", paramTypes);
		Object result = method.invoke(newInstance, params);
		return result;
	}

}
