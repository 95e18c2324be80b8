/*
 * Bundles an account number, kind and period and, when executed, creates a new BLAccLegalFacade by
 * reflection and calls its checkAccTreaty with them, returning whatever that call returns.
 */
package com.sylarix.reins.legal.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccLegalCheckAccTreatyCommand extends BaseCommand {
	private Class[] paramTypes;
    private Object[] params;
    
	public AccLegalCheckAccTreatyCommand(String accNo,String accKind,String accPeriod) throws Exception {    	
		params = new Object[]{accNo,accKind,accPeriod};
		// These types must match checkAccTreaty's declared parameters exactly and in the same
		// order as params, or getMethod throws NoSuchMethodException.
		paramTypes = new Class[]{String.class,String.class,String.class};
	}
	
	public Object executeCommand() throws Exception{
		Class facadeClass = Class.forName("com.sylarix.reins.legal.bl.facade.BLAccLegalFacade");
		Object blAccLegalFacade = facadeClass.newInstance();
        Method method = facadeClass.getMethod("checkAccTreaty",paramTypes);
        Object ret = method.invoke(blAccLegalFacade,params);
        return ret;
	}
}
