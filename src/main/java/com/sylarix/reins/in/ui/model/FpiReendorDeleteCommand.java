/*
 * Keeps one reendor number. When executed, it deletes that record through a new BLFpiReendorFacade
 * and returns null regardless of what delete does.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFpiReendorFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FpiReendorDeleteCommand extends
		BaseCommand {

	private java.lang.String stringReendorNo;

	public FpiReendorDeleteCommand(java.lang.String reendorNo) throws Exception {
		stringReendorNo = reendorNo;
	}

	/**
	 * The facade is built on each call rather than held in a field, so the command keeps no facade
	 * between runs.
	 */
	private Object executeCommandStringImpl() throws Exception {
		BLFpiReendorFacade facade = new BLFpiReendorFacade();
		facade.delete(stringReendorNo);
		return null;
	}

	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		rtnObject = executeCommandStringImpl();
		return rtnObject;
	}
}
