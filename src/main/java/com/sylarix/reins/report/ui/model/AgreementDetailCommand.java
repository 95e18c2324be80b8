/*
 * Holds four string arguments. On execution it creates a new BLAgreementPrintFacade by reflection
 * and invokes its getAgreementDetailList method, so no state carries over between executions.
 */
package com.sylarix.reins.report.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/** 
 * 功能：合约明细打印
 */
public class AgreementDetailCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public AgreementDetailCommand(String treatyno,String classCode,String currency,String accperiod) throws Exception {
        params = new Object[] { treatyno,classCode,currency,accperiod};
        paramTypes = new Class[] { String.class, String.class,String.class,String.class};
       
    }

	public Object executeCommand() throws Exception{
		 Class processorClass = Class.forName("com.sylarix.reins.report.bl.facade.BLAgreementPrintFacade");
		 
        Object processor = processorClass.newInstance();

        // getMethod matches on four String parameters, so a facade signature that differs fails
        // here with NoSuchMethodException instead of at compile time.
        Method method = processorClass.getMethod("getAgreementDetailList", paramTypes);

        Object result = method.invoke(processor, params);
		
        return result;
	}
}
