/*
 * Holds a user code and password and, when executed, loads the logon facade by name and
 * instantiates it with its no-argument constructor. It then calls checkUser(String, String)
 * reflectively and returns that method's result.
 */
package com.sylarix.reins.admin.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class LogonCheckUserCommand extends BaseCommand {

	private Class []paramType;
	private Object []paramData;
	public 	LogonCheckUserCommand(String usercode,String password) throws Exception{									 
		paramData = new Object[]{usercode,password};
		paramType = new Class[] {String.class,String.class};
	}								
	public Object executeCommand() throws Exception {
		Class auditinvoke=Class.forName("com.sylarix.reins.admin.bl.facade.BLLogonFacade");
		Object target=auditinvoke.newInstance();
		// The method is chosen by the declared parameter types, not by the values, so null
		// arguments still resolve to the same method.
		Method auditme=auditinvoke.getMethod("checkUser",paramType);
		return auditme.invoke(target, paramData);
	}
}
