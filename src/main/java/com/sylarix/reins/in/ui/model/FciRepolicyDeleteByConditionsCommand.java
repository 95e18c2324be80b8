/*
 * Stores a conditions string. On execution it passes the string to deleteByConditions on a new
 * BLFciRepolicyFacade, and the command itself always returns null.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFciRepolicyFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FciRepolicyDeleteByConditionsCommand extends
		BaseCommand {

	private java.lang.String stringConditions;

	public FciRepolicyDeleteByConditionsCommand(java.lang.String conditions)
			throws Exception {
		stringConditions = conditions;
	}

	/**
	 * The facade is called directly rather than by reflection, so any exception from
	 * deleteByConditions propagates unwrapped.
	 */
	private Object executeCommandStringImpl() throws Exception {
		BLFciRepolicyFacade facade = new BLFciRepolicyFacade();
		facade.deleteByConditions(stringConditions);
		return null;
	}

	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		rtnObject = executeCommandStringImpl();
		return rtnObject;
	}
}
