/*
 * Adds a convertDto entry point to the main-voucher base actions, taking a database manager, a
 * voucher DTO and an operator name.
 */
package com.sylarix.reins.account.bl.action.domain;

import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLAccMainVoucherAction extends BLAccMainVoucherActionBase {

	private static Logger logger = Logger
	.getLogger(BLAccMainVoucherAction.class);

	public void convertDto(DBManager manager,
			AccMainVoucherDto accMainVoucherDto, String operater)
			throws Exception {
	}

    
}
