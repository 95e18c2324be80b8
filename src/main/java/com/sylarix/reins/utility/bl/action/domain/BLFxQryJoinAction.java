/*
 * Inherits the FxQryJoin table operations from BLFxQryJoinActionBase and adds convertDto, which
 * takes the DBManager, one FxQryJoinDto and a user code.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxQryJoinDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFxQryJoinAction extends BLFxQryJoinActionBase {

	private static Logger logger = Logger.getLogger(BLFxQryJoinAction.class);

	public BLFxQryJoinAction() {
	}

	public void convertDto(DBManager dbManager, FxQryJoinDto dto,
			String userCode) throws Exception {

	}

}
