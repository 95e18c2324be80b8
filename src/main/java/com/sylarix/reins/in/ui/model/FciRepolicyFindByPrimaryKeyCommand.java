/*
 * Looks up one repolicy record by its repolicy number through a new BLFciRepolicyFacade and
 * returns whatever findByPrimaryKey returns, without a cast.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFciRepolicyFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FciRepolicyFindByPrimaryKeyCommand extends
		BaseCommand {

	private java.lang.String stringRepolicyNo;

	public FciRepolicyFindByPrimaryKeyCommand(java.lang.String repolicyNo)
			throws Exception {
		stringRepolicyNo = repolicyNo;
	}

	private Object executeCommandStringImpl() throws Exception {
		BLFciRepolicyFacade facade = new BLFciRepolicyFacade();
		return facade.findByPrimaryKey(stringRepolicyNo);
	}

	/**
	 * There is only one call form here, so this method delegates straight to the private
	 * implementation.
	 */
	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		rtnObject = executeCommandStringImpl();
		return rtnObject;
	}
}
