/*
 * Extends BLFxQryWhereActionBase, inheriting its insert, delete, update, key lookup, condition
 * search and count, each working on a caller-supplied DBManager.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxQryWhereDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFxQryWhereAction extends BLFxQryWhereActionBase {

	private static Logger logger = Logger.getLogger(BLFxQryWhereAction.class);

	public void convertDto(DBManager dbManager, FxQryWhereDto fxQryWhereDto,
			String mode) throws Exception {

	}

}
