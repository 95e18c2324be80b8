/*
 * Forwards a treaty number, period, type, user code and company code to
 * BLAccLegalFacade.settleTreaty, resolving both the class and the method by name only when
 * executeCommand runs.
 */
package com.sylarix.reins.legal.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccLegalSettleTreatyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccLegalSettleTreatyCommand(String treatyNo,String accPeriod,String accType,
			String userCode,String comCode) throws Exception {    	
		params = new Object[]{treatyNo,accPeriod,accType,userCode,comCode};
		paramTypes = new Class[]{
				   String.class, String.class,String.class,String.class, String.class
		};
	}

    public Object executeCommand() throws Exception {
        Class facadeClass = Class.forName("com.sylarix.reins.legal.bl.facade.BLAccLegalFacade");
		Object blAccLegalFacade = facadeClass.newInstance();
		Method method = facadeClass.getMethod("settleTreaty",paramTypes);
		// If settleTreaty is void, invoke returns null; otherwise its result comes back typed as
		// Object, and the caller must cast it.
		return method.invoke(blAccLegalFacade,params);
    }
}
