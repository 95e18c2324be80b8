/*
 * Saves a VerifyDto together with a certiType string through the verify facade's save method,
 * found by reflection with the VerifyDto, String signature and invoked on a fresh facade instance.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.dto.custom.VerifyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with save.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business   
 */
public class VerifySaveCommand extends BaseCommand{

	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	public VerifySaveCommand(VerifyDto verifyDto, String certiType ) throws Exception {
		super();
		// Values are ordered to line up with paramTypes below; swapping them would fail at invoke
		// with IllegalArgumentException.
		this.params = new Object[]{verifyDto, certiType};
		this.paramTypes = new Class[]{VerifyDto.class, String.class};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLVerifyFacade");
		Object newInstance = clazz.newInstance();
		Method method = clazz.getMethod("save", paramTypes);
		Object result = method.invoke(newInstance, params);
		return result;
	}
}
