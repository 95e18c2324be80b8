/*
 * Sends a treaty number, account type and period to BLAccTtyLegalPrintFacade.prepareAccPrintBatch
 * by reflection, creating a new facade on each execution and returning what the call produces.
 */
package com.sylarix.reins.legal.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccTtyLegalPrintPrepareAccPrintBatchCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

	public AccTtyLegalPrintPrepareAccPrintBatchCommand(String treatyNo,String accType,String accPeriod) throws Exception {    	
		params = new Object[]{treatyNo,accType,accPeriod};
		// All three types are String, so reordering params would still resolve the method but
		// would silently hand values to the wrong parameters.
		paramTypes = new Class[]{String.class,String.class,String.class};
	}
	
	public Object executeCommand() throws Exception{
		Class facadeClass = Class.forName("com.sylarix.reins.legal.bl.facade.BLAccTtyLegalPrintFacade");
		Object blAccTtyPrintFacade = facadeClass.newInstance();
        Method method = facadeClass.getMethod("prepareAccPrintBatch",paramTypes);
        Object ret = method.invoke(blAccTtyPrintFacade,params);
        return ret;
	}

}
