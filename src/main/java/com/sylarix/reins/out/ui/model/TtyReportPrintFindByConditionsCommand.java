/*
 * Defers a call to findByConditions on the report print facade with a report code, uwYear and
 * start and end dates as strings. The facade is loaded by class name and instantiated when
 * executeCommand runs.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class TtyReportPrintFindByConditionsCommand extends BaseCommand {
	
	private Class[] paramTypes;
	
	private Object[] params;
	
	public TtyReportPrintFindByConditionsCommand (String reportCode, String uwYear, String startDate, String endDate) throws Exception {
	
		params = new Object[] {reportCode, uwYear, startDate, endDate};
		paramTypes = new Class[] {String.class, String.class, String.class, String.class};		
	}
	
	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLTtyReportPrintFacade");
		Object invoker = clazz.newInstance();
		// getMethod throws NoSuchMethodException if no public findByConditions with four String
		// parameters exists.
		Method toInvoke = clazz.getMethod("findByConditions", paramTypes);
		return toInvoke.invoke(invoker, params);
	}	
}
