/*
 * Subclass of the withholding item base operations that adds only a no-argument constructor and an
 * empty convertDto hook taking a DTO and a type string. Apart from that hook, it behaves exactly
 * like its base class.
 */
package com.sylarix.reins.bl.action.domain;

import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpjReinsWithHoldingItemAction extends BLPrpjReinsWithHoldingItemActionBase {
	private static Logger logger = Logger
			.getLogger(BLPrpjReinsWithHoldingItemAction.class);
	public BLPrpjReinsWithHoldingItemAction() {

	}

	/**
	 * 修改资料前,调用函数
	 */
	public void convertDto(DBManager dbManager, PrpjReinsWithHoldingItemDto dto,String sType)
			throws Exception {

	}
	


}
