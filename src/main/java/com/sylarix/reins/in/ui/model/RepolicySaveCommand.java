/*
 * Saves a RepolicyDto via the repolicy facade's save method, located by reflection with the single
 * RepolicyDto parameter type and invoked on a facade instance created for this one call.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with save.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */
public class RepolicySaveCommand extends BaseCommand {

	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	public RepolicySaveCommand(RepolicyDto repolicyDto) throws Exception {
		super();
		this.params = new Object[]{repolicyDto};
		this.paramTypes = new Class[]{RepolicyDto.class};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLRepolicyFacade");
		Object newInstance = clazz.newInstance();
		// The facade must expose save as a public method, since getMethod finds only public
		// members.
		Method method = clazz.getMethod("save", paramTypes);
		Object result = method.invoke(newInstance, params);
		return result;
	}
}
