/*
 * Subclass of BLFreportNaturalKindActionBase that adds a convertDto hook with an empty body, so
 * calling it has no effect on the DTO.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportNaturalKindDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFreportNaturalKindAction extends BLFreportNaturalKindActionBase {
	
	private static Logger logger = Logger.getLogger(BLFreportNaturalKindAction.class);
	public void convertDto(DBManager dbManager, FreportNaturalKindDto freportNaturalKindDto, String mode) throws Exception{
	}
}
