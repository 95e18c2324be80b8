/*
 * Runs the report print query through TtyReportPrintFindByConditionsCommand, with the dates given
 * as strings, and returns the single TtyReportPrintDto it produces.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.TtyReportPrintDto;
import com.sylarix.reins.out.ui.model.TtyReportPrintFindByConditionsCommand;

public class UITtyReportPrintAction {
	public TtyReportPrintDto findByConditions(String reportCode, String uwYear,String startDate,String endDate) throws Exception {
		// This new DTO is replaced once execute() returns, so the caller gets whatever the command
		// yields, null included.
		TtyReportPrintDto ttyReportPrintDto = new TtyReportPrintDto();
		TtyReportPrintFindByConditionsCommand ttyReportPrintFindByConditionsCommand = new TtyReportPrintFindByConditionsCommand(reportCode,uwYear,startDate,endDate);
		ttyReportPrintDto = (TtyReportPrintDto) ttyReportPrintFindByConditionsCommand.execute();
		System.out.println("--------------------UITtyReportPrintAction execute-----------------");
		return ttyReportPrintDto;
	}

}
