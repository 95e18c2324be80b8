/*
 * Defers a call to findByConditions on the report pay print facade. It passes a report code,
 * uwYear, start and end DateTime values and an operate type, and executeCommand invokes the method
 * reflectively on a new facade instance.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class TtyReportPayPrintFindByConditionsCommand extends BaseCommand {
	
	private Class[] paramTypes;
	
	private Object[] params;
	
	public TtyReportPayPrintFindByConditionsCommand (String reportCode, String uwYear, DateTime startDate, DateTime endDate, String operateType) throws Exception {
	
		params = new Object[] {reportCode, uwYear, startDate, endDate, operateType};
		// Dates are declared as DateTime here, so getMethod looks for a findByConditions that
		// takes DateTime rather than String dates.
		paramTypes = new Class[] {String.class, String.class, DateTime.class, DateTime.class,String.class};		
	}
	
	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLTtyReportPayPrintFacade");
		Object invoker = clazz.newInstance();
		Method toInvoke = clazz.getMethod("findByConditions", paramTypes);
		return toInvoke.invoke(invoker, params);
	}	
}
