/*
 * Keeps one repolicy number. When executed, it deletes that record through a new
 * BLFciRepolicyFacade and returns null whatever delete does.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFciRepolicyFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FciRepolicyDeleteCommand extends
		BaseCommand {

	private java.lang.String stringRepolicyNo;

	public FciRepolicyDeleteCommand(java.lang.String repolicyNo)
			throws Exception {
		stringRepolicyNo = repolicyNo;
	}

	private Object executeCommandStringImpl() throws Exception {
		BLFciRepolicyFacade facade = new BLFciRepolicyFacade();
		facade.delete(stringRepolicyNo);
		return null;
	}

	/**
	 * This method only forwards to the private implementation; nothing runs before or after it.
	 */
	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		rtnObject = executeCommandStringImpl();
		return rtnObject;
	}
}
