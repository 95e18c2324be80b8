/*
 * Saves a RepayDto through the repay facade's save method, found and called by reflection on a
 * fresh facade instance each time executeCommand runs; the facade's return value is passed back
 * untouched.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.dto.custom.RepayDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with save.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */
public class RepaySaveCommand extends BaseCommand {
	private Class[] paramTypes; //input variable
	private Object[] params; //input value
	public RepaySaveCommand(RepayDto repayDto) throws Exception {
		super();
		this.params = new Object[]{repayDto};
		this.paramTypes = new Class[]{RepayDto.class};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLRepayFacade");
		Object newInstance = clazz.newInstance();
		Method method = clazz.getMethod("save", paramTypes);
		// An exception thrown inside save reaches the caller wrapped in InvocationTargetException.
		Object result = method.invoke(newInstance, params);
		return result;
	}
}
