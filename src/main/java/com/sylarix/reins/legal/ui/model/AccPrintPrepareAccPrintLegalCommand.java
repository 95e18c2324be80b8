/*
 * Passes one account number to BLAccPrintFacade.prepareAccPrint, which is found and invoked by
 * name at run time on a fresh facade instance, and returns that call's result.
 */
package com.sylarix.reins.legal.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccPrintPrepareAccPrintLegalCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

	public AccPrintPrepareAccPrintLegalCommand(String accNo) throws Exception {    	
		params = new Object[]{accNo};
		paramTypes = new Class[]{String.class};
	}
	
	public Object executeCommand() throws Exception{
		// newInstance needs BLAccPrintFacade to have a public no-argument constructor.
		Class facadeClass = Class.forName("com.sylarix.reins.out.bl.facade.BLAccPrintFacade");
		Object blAccPrintFacade = facadeClass.newInstance();
        // Only a public method, whether declared or inherited, that takes exactly one String is
        // found here.
        Method method = facadeClass.getMethod("prepareAccPrint",paramTypes);
        Object ret = method.invoke(blAccPrintFacade,params);
        return ret;
	}

}
