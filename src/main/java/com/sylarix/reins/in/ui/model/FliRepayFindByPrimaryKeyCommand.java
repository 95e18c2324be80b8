/*
 * Fetches one repay record by its repay number through a new BLFliRepayFacade and returns
 * findByPrimaryKey's result as a plain Object.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFliRepayFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FliRepayFindByPrimaryKeyCommand extends
		BaseCommand {

	private java.lang.String stringRepayNo;

	public FliRepayFindByPrimaryKeyCommand(java.lang.String repayNo)
			throws Exception {
		// The number is stored as given, so a null value is passed to the facade unchanged.
		stringRepayNo = repayNo;
	}

	private Object executeCommandStringImpl() throws Exception {
		BLFliRepayFacade facade = new BLFliRepayFacade();
		return facade.findByPrimaryKey(stringRepayNo);
	}

	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		rtnObject = executeCommandStringImpl();
		return rtnObject;
	}
}
