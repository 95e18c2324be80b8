/*
 * Collects seven report values (type, treatyNo, accPeriod, createrCode, classCode, currency,
 * uwYear) and forwards them in that order to BLLegalReportPrintFacade.legalReportPrint via
 * reflection.
 */
package com.sylarix.reins.legal.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class LegalReportPrintLegalReportPrintCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

	public LegalReportPrintLegalReportPrintCommand(String type, String treatyNo,String accPeriod,String createrCode,String classCode,String currency,String uwYear) throws Exception {    	
		params = new Object[]{type,treatyNo,accPeriod,createrCode,classCode,currency,uwYear};
		// Every parameter is a String, so getMethod checks only the count of seven, and the order
		// of params alone decides which value reaches which parameter.
		paramTypes = new Class[]{String.class,String.class,String.class,String.class,String.class,String.class,String.class};
	}
	
	public Object executeCommand() throws Exception{
		Class facadeClass = Class.forName("com.sylarix.reins.legal.bl.facade.BLLegalReportPrintFacade");
		Object blAccLegalFacade = facadeClass.newInstance();
        Method method = facadeClass.getMethod("legalReportPrint",paramTypes);
        Object ret = method.invoke(blAccLegalFacade,params);
        return ret;
	}
}
