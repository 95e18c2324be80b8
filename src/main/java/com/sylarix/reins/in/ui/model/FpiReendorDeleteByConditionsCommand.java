/*
 * Stores a conditions string. Executing it calls deleteByConditions with that string on a new
 * BLFpiReendorFacade and returns null.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFpiReendorFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FpiReendorDeleteByConditionsCommand extends
		BaseCommand {

	private java.lang.String stringConditions;

	public FpiReendorDeleteByConditionsCommand(java.lang.String conditions)
			throws Exception {
		stringConditions = conditions;
	}

	private Object executeCommandStringImpl() throws Exception {
		BLFpiReendorFacade facade = new BLFpiReendorFacade();
		facade.deleteByConditions(stringConditions);
		return null;
	}

	/**
	 * There is a single constructor, so executeCommand always runs the string implementation with
	 * no branching.
	 */
	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		rtnObject = executeCommandStringImpl();
		return rtnObject;
	}
}
