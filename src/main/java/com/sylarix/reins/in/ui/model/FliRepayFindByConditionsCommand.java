/*
 * Queries repay records by a conditions string, whole or paged. Each constructor stores a tag in
 * type naming the private method to run. executeCommand dispatches on that tag to the matching
 * BLFliRepayFacade.findByConditions overload and returns its result.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFliRepayFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FliRepayFindByConditionsCommand extends
		BaseCommand {

	private String type;

	private int intRowsPerPage;

	private int intPageNo;

	private java.lang.String stringConditions;

	/**
	 * In the unpaged form intPageNo and intRowsPerPage keep their default value of 0 and are never
	 * read.
	 */
	public FliRepayFindByConditionsCommand(java.lang.String conditions)
			throws Exception {
		type = "executeCommandStringImpl";
		stringConditions = conditions;
	}

	private Object executeCommandStringImpl() throws Exception {
		BLFliRepayFacade facade = new BLFliRepayFacade();
		return facade.findByConditions(stringConditions);
	}

	/**
	 * In the paged form, pageNo 1 with rowsPerPage 10 leads to findByConditions(conditions, 1,
	 * 10).
	 */
	public FliRepayFindByConditionsCommand(java.lang.String conditions,
			int pageNo, int rowsPerPage) throws Exception {
		type = "executeCommandStringintintImpl";
		stringConditions = conditions;
		intPageNo = pageNo;
		intRowsPerPage = rowsPerPage;
	}

	private Object executeCommandStringintintImpl() throws Exception {
		BLFliRepayFacade facade = new BLFliRepayFacade();
		return facade.findByConditions(stringConditions, intPageNo,
				intRowsPerPage);
	}

	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		if (this.type.equals("executeCommandStringImpl")) {
			rtnObject = executeCommandStringImpl();
		} else if (this.type.equals("executeCommandStringintintImpl")) {
			rtnObject = executeCommandStringintintImpl();
		} else {
			// Each constructor sets a tag handled above, so this throws only for a tag with no
			// branch.
			throw new UnsupportedOperationException(this.type);
		}
		return rtnObject;
	}
}
