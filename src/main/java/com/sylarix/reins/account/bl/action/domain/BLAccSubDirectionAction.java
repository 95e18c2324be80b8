/*
 * Adds a convertDto entry point to the sub-direction base actions, taking a database manager, a
 * sub-direction DTO and an operator name.
 */
package com.sylarix.reins.account.bl.action.domain;

import com.sylarix.reins.account.dto.domain.AccSubDirectionDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLAccSubDirectionAction extends BLAccSubDirectionActionBase {

	private static Logger logger = Logger.getLogger(BLAccSubDirectionAction.class);

	public void convertDto(DBManager manager,AccSubDirectionDto accSubDirectionDto, String operater) throws Exception {
	}
}
