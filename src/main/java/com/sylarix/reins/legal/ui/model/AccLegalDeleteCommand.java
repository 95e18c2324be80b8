/*
 * Holds a collection of account numbers and, on execution, passes it to the delete method of a new
 * BLAccLegalFacade that is looked up by class name at run time.
 */
package com.sylarix.reins.legal.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.Collection;

public class AccLegalDeleteCommand extends BaseCommand{
	private Class[] paramTypes;
    private Object[] params;
    
	public AccLegalDeleteCommand(Collection accNos) throws Exception {    	
		params = new Object[]{accNos};
		// getMethod matches declared parameter types exactly, so this must be Collection.class
		// rather than the argument's runtime class, such as ArrayList.
		paramTypes = new Class[]{Collection.class};
	}
	
	public Object executeCommand() throws Exception{
		Class facadeClass = Class.forName("com.sylarix.reins.legal.bl.facade.BLAccLegalFacade");
		Object blAccLegalFacade = facadeClass.newInstance();
        Method method = facadeClass.getMethod("delete",paramTypes);
        Object ret = method.invoke(blAccLegalFacade,params);
        return ret;
	}
}
