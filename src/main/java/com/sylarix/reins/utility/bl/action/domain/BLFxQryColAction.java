/*
 * Inherits the FxQryCol table operations from BLFxQryColActionBase and adds convertDto, which
 * takes the DBManager, one FxQryColDto and a user code.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxQryColDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFxQryColAction extends BLFxQryColActionBase {

	private static Logger logger = Logger.getLogger(BLFxQryColAction.class);

	public BLFxQryColAction() {
	}

	public void convertDto(DBManager dbManager, FxQryColDto dto,
			String userCode) throws Exception {

	}

}
