/*
 * Adds an empty convertDto hook to the inherited table actions for FlrNopayDto.
 */
package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FlrNopayDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFlrNopayAction extends BLFlrNopayActionBase {
	private static Logger logger = Logger.getLogger(BLFlrNopayAction.class);

	/**
	 * Does nothing for any mode, so the DTO is left unconverted and unvalidated.
	 */
	public void convertDto(DBManager dbManager, FlrNopayDto flrNopayDto,
			String mode) throws Exception {
	}

}
