/*
 * Passes one FliRepayDto to the repay facade's getOutStanding by reflection; executeCommand loads
 * the facade class by name, creates an instance through its no-argument constructor and returns
 * the invoked method's result.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with getOutStanding.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */
public class RepayGetOutStandingCommand extends BaseCommand {
	private Class[] paramTypes; //input variable
	private Object[] params; //input value
	public RepayGetOutStandingCommand(FliRepayDto fliRepayDto) throws Exception {
		super();
		this.params = new Object[]{fliRepayDto};
		this.paramTypes = new Class[]{FliRepayDto.class};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLRepayFacade");
		Object newInstance = clazz.newInstance();
		// getMethod needs an exact FliRepayDto parameter type; a mismatch raises
		// NoSuchMethodException.
		Method method = clazz.getMethod("getOutStanding", paramTypes);
		Object result = method.invoke(newInstance, params);
		return result;

	}
}
