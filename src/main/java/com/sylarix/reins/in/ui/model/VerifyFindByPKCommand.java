package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with findByPK.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */
public class VerifyFindByPKCommand extends BaseCommand {
	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	public VerifyFindByPKCommand(String certiNo) throws Exception {
		super();
		this.params = new Object[]{certiNo};
		// Must match findByPK(String) exactly, or getMethod throws NoSuchMethodException.
		this.paramTypes = new Class[]{String.class};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLVerifyFacade");
		Object newInstance = clazz.newInstance();
		Method method = clazz.getMethod("findByPK", paramTypes);
		// A new facade instance per call; facade exceptions arrive wrapped in
		// InvocationTargetException.
		Object result = method.invoke(newInstance, params);
		return result;
	}
}
