/*
 * Defers a call to findByConditions on the endorsement report print facade. It passes a report
 * code, uwYear and start and end dates, all as strings, and invokes the method reflectively on a
 * new facade instance.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class TtyEndorReportPrintFindByConditionsCommand extends BaseCommand {
	
	private Class[] paramTypes;
	
	private Object[] params;
	
	public TtyEndorReportPrintFindByConditionsCommand (String reportCode, String uwYear, String startDate, String endDate) throws Exception {
	
		params = new Object[] {reportCode, uwYear, startDate, endDate};
		// All four parameter types are String, so the dates go in as text with no conversion here.
		paramTypes = new Class[] {String.class, String.class, String.class, String.class};		
	}
	
	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLTtyEndorReportPrintFacade");
		Object invoker = clazz.newInstance();
		Method toInvoke = clazz.getMethod("findByConditions", paramTypes);
		return toInvoke.invoke(invoker, params);
	}	
}
