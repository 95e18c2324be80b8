/*
 * Extends the base class that carries every read and write operation on the amount-bands table,
 * adding only a convertDto hook.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportAmountBandsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFreportAmountBandsAction extends BLFreportAmountBandsActionBase {
	
	private static Logger logger = Logger.getLogger(BLFreportAmountBandsAction.class);
	/**
	 * The body is empty, so calling this leaves the DTO and the database unchanged.
	 */
	public void convertDto(DBManager dbManager, FreportAmountBandsDto freportAmountBandsDto, String mode) throws Exception{
	}
}
