/*
 * Adds a convertDto entry point to the number-order base actions, taking a database manager, a
 * number-order DTO and an operator name.
 */
package com.sylarix.reins.account.bl.action.domain;

import com.sylarix.reins.account.dto.domain.AccNumOrderDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLAccNumOrderAction extends BLAccNumOrderActionBase {

	private static Logger logger = Logger.getLogger(BLAccNumOrderAction.class);

	public void convertDto(DBManager manager,AccNumOrderDto accNumOrderDto, String operater) throws Exception {
	}
}
