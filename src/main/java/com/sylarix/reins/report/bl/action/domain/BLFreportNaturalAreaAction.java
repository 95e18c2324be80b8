/*
 * Extends the base class that holds all natural-area table operations and adds only convertDto,
 * whose empty body leaves the DTO and the database untouched.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportNaturalAreaDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFreportNaturalAreaAction extends BLFreportNaturalAreaActionBase {
	
	private static Logger logger = Logger.getLogger(BLFreportNaturalAreaAction.class);
	public void convertDto(DBManager dbManager, FreportNaturalAreaDto freportNaturalAreaDto, String mode) throws Exception{
	}
}
