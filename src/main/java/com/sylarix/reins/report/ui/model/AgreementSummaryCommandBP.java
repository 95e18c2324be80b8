/*
 * Packs five strings, with sectionNo second, and on execution reflectively calls
 * getAgreementSummaryBPList. Unlike the other agreement commands, the target is the separate
 * BLAgreementPrintFacadeBP class, created fresh for each call.
 */
package com.sylarix.reins.report.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/** 
 * 功能：合约汇总打印(按分项)
 */
public class AgreementSummaryCommandBP extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public AgreementSummaryCommandBP(String treatyno,String sectionNo, String printType,String currency,String accperiod) throws Exception {
        params = new Object[] { treatyno,sectionNo, printType,currency,accperiod};
        paramTypes = new Class[] { String.class,String.class, String.class,String.class,String.class};
       
    }

	public Object executeCommand() throws Exception{
		 Class processorClass = Class.forName("com.sylarix.reins.report.bl.facade.BLAgreementPrintFacadeBP");
		 
        // newInstance requires a public no-argument constructor on the facade, and any exception
        // from that constructor propagates out of executeCommand.
        Object processor = processorClass.newInstance();

        Method method = processorClass.getMethod("getAgreementSummaryBPList", paramTypes);

        Object result = method.invoke(processor, params);
		
        return result;
	}
}
