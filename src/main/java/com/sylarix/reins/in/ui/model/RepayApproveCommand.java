/*
 * Approves a repay record by calling BLRepayFacade.approve(String, String) through reflection,
 * with the repay number and approval code saved by the constructor.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with approve.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */

public class RepayApproveCommand extends BaseCommand {
	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	public RepayApproveCommand(String repayNo, String approveCode) throws Exception {
		super();
		// Both types are String, so swapping the two values would still find the method but pass
		// each value in the other's place.
		this.params = new Object[]{repayNo, approveCode};
		this.paramTypes = new Class[]{String.class, String.class};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLRepayFacade");
		Object newInstance = clazz.newInstance();
		Method method = clazz.getMethod("approve", paramTypes);
		return method.invoke(newInstance, params);
	}
}
