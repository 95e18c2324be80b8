/*
 * Uses the same reflective dispatch as the other agreement commands, but passes uwYear first where
 * the detail command passes treatyno. The four strings go to getAgreementDetailListFBMX on a new
 * BLAgreementPrintFacade instance.
 */
package com.sylarix.reins.report.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/** 
 * 功能：合约明细打印(按业务年度)
 */
public class AgreementDetailCommandFBMX extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public AgreementDetailCommandFBMX(String uwYear,String classCode,String currency,String accPeriod) throws Exception {
        params = new Object[] { uwYear,classCode,currency,accPeriod};
        paramTypes = new Class[] { String.class, String.class,String.class,String.class};
       
    }

	public Object executeCommand() throws Exception{
		 Class processorClass = Class.forName("com.sylarix.reins.report.bl.facade.BLAgreementPrintFacade");
		 
        Object processor = processorClass.newInstance();

        Method method = processorClass.getMethod("getAgreementDetailListFBMX", paramTypes);

        // An exception thrown inside the facade method reaches the caller wrapped in
        // InvocationTargetException by invoke.
        Object result = method.invoke(processor, params);
		
        return result;
	}
}
