/*
 * Subclass of BLFjVouRelateActionBase used for FjVouRelate records. All reads and writes come from
 * the base class, and convertDto takes a FjVouRelateDto plus a uiAction string.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FjVouRelateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFjVouRelateAction extends BLFjVouRelateActionBase {
	private static Logger logger = Logger.getLogger(BLFjVouRelateAction.class);

	/**
	 * 操作说明：在此方法中，加入对另外表的显示及操作
	 * 
	 * @param dbManager
	 * @param fjVouRelateDto
	 * @param uiAction
	 */
	public void convertDto(DBManager dbManager, FjVouRelateDto fjVouRelateDto,
			String uiAction) throws Exception {

	}
}
