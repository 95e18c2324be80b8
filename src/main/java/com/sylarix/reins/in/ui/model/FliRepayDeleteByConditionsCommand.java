/*
 * Stores a conditions string. Executing it hands the string to deleteByConditions on a new
 * BLFliRepayFacade and always returns null.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFliRepayFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FliRepayDeleteByConditionsCommand extends
		BaseCommand {

	private java.lang.String stringConditions;

	public FliRepayDeleteByConditionsCommand(java.lang.String conditions)
			throws Exception {
		stringConditions = conditions;
	}

	/**
	 * The facade is called directly, not by reflection, so its exceptions propagate exactly as
	 * thrown.
	 */
	private Object executeCommandStringImpl() throws Exception {
		BLFliRepayFacade facade = new BLFliRepayFacade();
		facade.deleteByConditions(stringConditions);
		return null;
	}

	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		rtnObject = executeCommandStringImpl();
		return rtnObject;
	}
}
