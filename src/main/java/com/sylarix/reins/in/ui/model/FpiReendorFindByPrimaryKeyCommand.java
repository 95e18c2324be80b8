/*
 * Fetches an FpiReendor record by calling the facade directly rather than through reflection, so a
 * changed findByPrimaryKey signature breaks the build instead of failing at run time;
 * executeCommand only forwards to the private helper.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFpiReendorFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

/**
 * Returns whatever BLFpiReendorFacade.findByPrimaryKey gives for reendorNo, unchanged. A new
 * facade is created per execution.
 */
public class FpiReendorFindByPrimaryKeyCommand extends
		BaseCommand {

	private java.lang.String stringReendorNo;

	public FpiReendorFindByPrimaryKeyCommand(java.lang.String reendorNo)
			throws Exception {
		stringReendorNo = reendorNo;
	}

	private Object executeCommandStringImpl() throws Exception {
		BLFpiReendorFacade facade = new BLFpiReendorFacade();
		return facade.findByPrimaryKey(stringReendorNo);
	}

	public Object executeCommand() throws Exception {
		return executeCommandStringImpl();
	}
}
