/*
 * Extends the plane base class, inheriting its CRUD, paged query and count methods. It adds a
 * convertDto entry point that takes a DTO and an operation type.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDPlaneDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDPlaneAction extends BLPrpDPlaneActionBase {

	private static Logger logger = Logger.getLogger(BLPrpDPlaneAction.class);

	public void convertDto(DBManager dbManager,PrpDPlaneDto prpDPlaneDto,String operationType) throws Exception {
	}
}
