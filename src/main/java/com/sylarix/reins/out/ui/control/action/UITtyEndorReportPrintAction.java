/*
 * Runs the endorsement report query for a report code, underwriting year and date range through
 * TtyEndorReportPrintFindByConditionsCommand, and returns its Collection.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.TtyEndorReportPrintFindByConditionsCommand;

import java.util.ArrayList;
import java.util.Collection;

public class UITtyEndorReportPrintAction {
	public Collection findByConditions(String reportCode,String uwYear, String startDate,String endDate) throws Exception {
		// The empty list is replaced by the command result, so a null from execute() is returned
		// as null.
		Collection cols = new ArrayList();
		TtyEndorReportPrintFindByConditionsCommand ttyEndorReportPrintFindByConditionsCommand = new TtyEndorReportPrintFindByConditionsCommand(reportCode,uwYear,startDate,endDate);
		cols = (Collection) ttyEndorReportPrintFindByConditionsCommand.execute();
		System.out.println("--------------------UITtyEndorReportPrintAction execute-----------------");
		return cols;
	}

}
