/*
 * Captures three generic condition strings plus riskKind, and on execution instantiates
 * BLReportPrintFacade by name. It then calls getReportPrintDtoList by reflection with those four
 * values and returns its result unchanged.
 */
package com.sylarix.reins.report.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * 报表打印
 */
public class ReportPrintCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public ReportPrintCommand(String condition1, String condition2, String condition3,String riskKind) throws Exception {
        
        params = new Object[] { condition1, condition2, condition3,riskKind};
        paramTypes = new Class[] { String.class, String.class, String.class,String.class};
       
    }

	public Object executeCommand() throws Exception{
		 Class processorClass = Class.forName("com.sylarix.reins.report.bl.facade.BLReportPrintFacade");
		 
        Object processor = processorClass.newInstance();

        Method method = processorClass.getMethod("getReportPrintDtoList", paramTypes);

        // The facade decides what the conditions mean; this command only forwards them
        // positionally.
        Object result = method.invoke(processor, params);
		
        return result;
	}
}
