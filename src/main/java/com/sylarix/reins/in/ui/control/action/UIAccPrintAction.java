/*
 * Builds the print data for one account number by running AccPrintPrepareAccPrintCommand and
 * casting its result to AccPrintDto; exceptions from the command reach the caller unchanged.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.custom.AccPrintDto;
import com.sylarix.reins.in.ui.model.AccPrintPrepareAccPrintCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

public class UIAccPrintAction {
	public AccPrintDto prepareAccPrint(String accNo) throws UserException,
			SQLException, Exception {
		AccPrintPrepareAccPrintCommand accPrintPrepareAccPrintCommand = new AccPrintPrepareAccPrintCommand(
				accNo);
		return (AccPrintDto)accPrintPrepareAccPrintCommand.execute();
	}
}
