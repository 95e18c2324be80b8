/*
 * Extends BLFjSettleActionBase, so callers reach the FjSettle insert, delete, update, key lookup,
 * condition queries and counts through it, and declares convertDto taking a DTO and uiAction.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFjSettleAction extends BLFjSettleActionBase {
	private static Logger logger = Logger.getLogger(BLFjSettleAction.class);

	/**
	 * 操作说明：在此方法中，加入对另外表的显示及操作
	 * 
	 * @param dbManager
	 * @param fjSettleDto
	 * @param uiAction
	 */
	public void convertDto(DBManager dbManager, FjSettleDto fjSettleDto,
			String uiAction) throws Exception {

	}
}
