/*
 * Runs the pay report query through TtyReportPayPrintFindByConditionsCommand and returns its
 * result as a Collection. The dates are passed as DateTime values and operateType is passed
 * unchanged.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.TtyReportPayPrintFindByConditionsCommand;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.util.ArrayList;
import java.util.Collection;

public class UITtyReportPayPrintAction {
	public Collection findByConditions(String reportCode, String uwYear,DateTime startDate, DateTime endDate,String operateType) throws Exception {
		Collection cols = new ArrayList();
		TtyReportPayPrintFindByConditionsCommand ttyReportPayPrintFindByConditionsCommand = new TtyReportPayPrintFindByConditionsCommand(reportCode,uwYear,startDate,endDate,operateType);
		// The console line is printed before execute(), so it appears even when the command
		// throws.
		System.out.println("--------------------UITtyReportPrintAction execute#######################");
		cols = (Collection) ttyReportPayPrintFindByConditionsCommand.execute();
		return cols;
	}
}
