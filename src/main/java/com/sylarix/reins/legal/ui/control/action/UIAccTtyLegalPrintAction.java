/*
 * Runs the legal print-preparation commands: one bill by its number, or a batch chosen by treaty,
 * account type and period. The command results are cast to AccPrintDto and Collection for the
 * print facades to put into the request.
 */
package com.sylarix.reins.legal.ui.control.action;

import com.sylarix.reins.legal.ui.model.AccPrintPrepareAccPrintLegalCommand;
import com.sylarix.reins.legal.ui.model.AccTtyLegalPrintPrepareAccPrintBatchCommand;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.util.Collection;

public class UIAccTtyLegalPrintAction {
	public AccPrintDto prepareAccPrint(String accNo)
		throws UserException, java.sql.SQLException, Exception {
		AccPrintPrepareAccPrintLegalCommand accPrintPrepareAccPrintCommand = 
			new AccPrintPrepareAccPrintLegalCommand(accNo);
		return (AccPrintDto)accPrintPrepareAccPrintCommand.execute();
	}
	
	public Collection prepareAccPrintBatch(String treatyNo,String accType,String accPeriod)
		throws UserException, java.sql.SQLException, Exception {
		AccTtyLegalPrintPrepareAccPrintBatchCommand accTtyLegalPrintPrepareAccPrintBatchCommand = 
			new AccTtyLegalPrintPrepareAccPrintBatchCommand(treatyNo,accType,accPeriod);
		return (Collection)accTtyLegalPrintPrepareAccPrintBatchCommand.execute();
	}
}
