/*
 * Captures the period, type, creator, company and operation-type strings and forwards them in that
 * order to BLAccLegalFacade.genAcc through reflection, with each execution creating its own facade
 * instance.
 */
package com.sylarix.reins.legal.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccLegalGenAccCommand extends BaseCommand {



	private Class[] paramTypes;
    private Object[] params;
    
	public AccLegalGenAccCommand(String accPeriod,String accType,String createrCode,
			String comCode,String optType)	throws Exception {    	
		params = new Object[]{accPeriod,accType,createrCode,comCode,optType};
		paramTypes = new Class[]{String.class,String.class,String.class,String.class,String.class};
	}
	
	public Object executeCommand() throws Exception{
		Class facadeClass = Class.forName("com.sylarix.reins.legal.bl.facade.BLAccLegalFacade");
		Object blAccLegalFacade = facadeClass.newInstance();
        Method method = facadeClass.getMethod("genAcc",paramTypes);
        // An exception thrown inside genAcc arrives wrapped in InvocationTargetException, and
        // because executeCommand catches nothing it reaches the caller in that wrapper.
        Object ret = method.invoke(blAccLegalFacade,params);
        return ret;
	}    

}
