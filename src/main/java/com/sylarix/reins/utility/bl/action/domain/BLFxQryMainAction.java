/*
 * Extends BLFxQryMainActionBase, so callers reach its inherited insert, delete, update, lookup and
 * count operations, each run against a caller-supplied DBManager.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxQryMainDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFxQryMainAction extends BLFxQryMainActionBase {

	private static Logger logger = Logger.getLogger(BLFxQryMainAction.class);

	public void convertDto(DBManager dbManager, FxQryMainDto fxQryMainDto,
			String mode) throws Exception {

	}

}
