/*
 * Thin entry points for treaty account sharing: each builds one command from its arguments, runs
 * it and returns its result as a boolean.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FhxTreatyAccShareCommand;
import com.sylarix.reins.out.ui.model.FhxTreatyAccShareSettleCommand;

public class UIFhxTreatyAccShareAction {

	public boolean accShareList(String treatyNo, String yearMonth,
			String createrCode, String comCode) throws Exception {
		FhxTreatyAccShareCommand fhxTreatyAccShareCommand = new FhxTreatyAccShareCommand(
				treatyNo, yearMonth, createrCode, comCode);
		// The command's result is cast to Boolean and unboxed, so a null result throws
		// NullPointerException.
		return (Boolean) fhxTreatyAccShareCommand.executeCommand();
	}

	public boolean settleAccShare(String accNo, String treatyNo,
			String yearMonth, String createrCode, String comCode,
			String accperiod) throws Exception {
		FhxTreatyAccShareSettleCommand fhxTreatyAccShareCommand = new FhxTreatyAccShareSettleCommand(
				accNo, treatyNo, yearMonth, createrCode, comCode, accperiod);
		return (Boolean) fhxTreatyAccShareCommand.executeCommand();
	}
}
