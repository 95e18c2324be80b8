/*
 * Takes all FxForm table operations from BLFxFormActionBase and adds convertDto, which accepts the
 * DBManager, one FxFormDto and a user code.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxFormDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFxFormAction extends BLFxFormActionBase {

	private static Logger logger = Logger.getLogger(BLFxFormAction.class);

	public BLFxFormAction() {
	}

	public void convertDto(DBManager dbManager, FxFormDto dto, String userCode)
			throws Exception {

	}
}
