/*
 * Adds a convertDto entry point to the sub-voucher base actions, taking a database manager, a
 * sub-voucher DTO and an operator name.
 */
package com.sylarix.reins.account.bl.action.domain;

import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLAccSubVoucherAction extends BLAccSubVoucherActionBase {

	private static Logger logger = Logger
			.getLogger(BLAccSubVoucherAction.class);

	public void convertDto(DBManager manager,
			AccSubVoucherDto accSubVoucherDto, String operater)
			throws Exception {
	}
}
