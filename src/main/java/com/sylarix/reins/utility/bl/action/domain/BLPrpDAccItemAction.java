/*
 * Extends BLPrpDAccItemActionBase, exposing its inherited operations on account-item records, each
 * run with a DBManager the caller provides.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDAccItemAction extends BLPrpDAccItemActionBase {

	private static Logger logger = Logger.getLogger(BLPrpDAccItemAction.class);

	public void convertDto(DBManager dbManager, PrpDAccItemDto prpDAccItemDto,
			String mode) throws Exception {

	}

}
