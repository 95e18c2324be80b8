/*
 * Extends the reinsurer-relation base class, inheriting its CRUD, paged query and count methods.
 * It adds a convertDto entry point that takes a DTO and an operation type.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDReinsRelateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDReinsRelateAction extends BLPrpDReinsRelateActionBase {

	private static Logger logger = Logger.getLogger(BLPrpDReinsRelateAction.class);

	public void convertDto(DBManager dbManager,PrpDReinsRelateDto prpDReinsRelateDto,String operationType) throws Exception {
	}
}
