/*
 * Counts the repolicy records that match a conditions string through BLFciRepolicyFacade and
 * returns the count boxed as an Integer.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFciRepolicyFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FciRepolicyGetCountCommand extends
		BaseCommand {

	private java.lang.String stringConditions;

	public FciRepolicyGetCountCommand(java.lang.String conditions)
			throws Exception {
		stringConditions = conditions;
	}

	private Object executeCommandStringImpl() throws Exception {
		BLFciRepolicyFacade facade = new BLFciRepolicyFacade();
		// getCount yields an int, which is boxed to fit the Object return: a count of 5 comes back
		// as Integer 5.
		return new Integer(facade.getCount(stringConditions));
	}

	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		rtnObject = executeCommandStringImpl();
		return rtnObject;
	}
}
