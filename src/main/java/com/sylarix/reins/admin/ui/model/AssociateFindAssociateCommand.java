/*
 * Holds one string argument and, when executed, loads the associate facade class by name and
 * creates it through its no-argument constructor. It then invokes findAssociate(String)
 * reflectively and returns that call's result.
 */
package com.sylarix.reins.admin.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AssociateFindAssociateCommand extends BaseCommand {

	private Class paramTypes[];
	private Object params[];

	public AssociateFindAssociateCommand(String strNo) throws Exception {
		params = (new Object[] { strNo });
		// The parameter types must match findAssociate's declared signature, otherwise getMethod
		// throws NoSuchMethodException.
		paramTypes = (new Class[] { java.lang.String.class });
	}

	public Object executeCommand() throws Exception {
		Class clientClass = Class.forName("com.sylarix.reins.admin.bl.facade.BLAssociateFacade");
		Object clientObject = clientClass.newInstance();
		Method executeBuiness = clientClass.getMethod("findAssociate", paramTypes);
		return executeBuiness.invoke(clientObject, params);
	}

}
