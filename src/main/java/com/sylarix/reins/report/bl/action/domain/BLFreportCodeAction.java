/*
 * Inherits all code-table data operations from its base class and adds a convertDto hook whose
 * empty body changes nothing.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFreportCodeAction extends BLFreportCodeActionBase {
	
	private static Logger logger = Logger.getLogger(BLFreportCodeAction.class);
	public void convertDto(DBManager dbManager, FreportCodeDto freportCodeDto, String mode) throws Exception{
	}
}
