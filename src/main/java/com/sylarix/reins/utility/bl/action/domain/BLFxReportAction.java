/*
 * Extends BLFxReportActionBase, giving callers its inherited report insert, delete, update,
 * lookup, search and count, all against a caller-supplied DBManager.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxReportDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFxReportAction extends BLFxReportActionBase {

	private static Logger logger = Logger.getLogger(BLFxReportAction.class);

	public void convertDto(DBManager dbManager, FxReportDto fxReportDto,
			String mode) throws Exception {

	}

}
