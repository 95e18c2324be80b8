/*
 * Carries six strings, ending with reinsCodeChuan, to getAgreementSummaryBPNewList on a new
 * BLAgreementPrintFacadeBP. The call is made through reflection, and its result is returned as-is.
 */
package com.sylarix.reins.report.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/** 
 * 功能：合约汇总打印(按业务年度、分项及再保人)
 */
public class AgreementSummaryCommandBPNew extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public AgreementSummaryCommandBPNew(String uwYear,String sectionNo, String printType,String currency,String accperiod,String reinsCodeChuan) throws Exception {
        params = new Object[] { uwYear,sectionNo, printType,currency,accperiod,reinsCodeChuan};
        // Six String classes are listed because the lookup needs the full six-parameter signature;
        // adding an argument means extending both arrays together.
        paramTypes = new Class[] { String.class,String.class, String.class,String.class,String.class,String.class};
       
    }

	public Object executeCommand() throws Exception{
		 Class processorClass = Class.forName("com.sylarix.reins.report.bl.facade.BLAgreementPrintFacadeBP");
		 
        Object processor = processorClass.newInstance();

        Method method = processorClass.getMethod("getAgreementSummaryBPNewList", paramTypes);

        Object result = method.invoke(processor, params);
		
        return result;
	}
}
