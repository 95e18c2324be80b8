/*
 * Extends the company-account base class, inheriting its CRUD, paged query and count methods. It
 * adds a convertDto entry point that takes a DTO and an operation type.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDComAccountDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDComAccountAction extends BLPrpDComAccountActionBase {

	private static Logger logger = Logger.getLogger(BLPrpDComAccountAction.class);

	public void convertDto(DBManager dbManager,PrpDComAccountDto prpDComAccountDto,String operationType) throws Exception {
	}
}
