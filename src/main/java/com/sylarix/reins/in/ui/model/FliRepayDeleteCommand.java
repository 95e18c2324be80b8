/*
 * Keeps one repay number. When executed, it removes that record through a new BLFliRepayFacade and
 * returns null.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFliRepayFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FliRepayDeleteCommand extends
		BaseCommand {

	private java.lang.String stringRepayNo;

	public FliRepayDeleteCommand(java.lang.String repayNo) throws Exception {
		stringRepayNo = repayNo;
	}

	private Object executeCommandStringImpl() throws Exception {
		BLFliRepayFacade facade = new BLFliRepayFacade();
		// Whatever delete returns is discarded, so callers learn of a failure only through a
		// thrown exception.
		facade.delete(stringRepayNo);
		return null;
	}

	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		rtnObject = executeCommandStringImpl();
		return rtnObject;
	}
}
