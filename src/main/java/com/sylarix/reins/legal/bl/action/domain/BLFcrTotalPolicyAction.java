/*
 * Adds an empty convertDto hook to the FCR_TOTAL_POLICY table actions, which it inherits from the
 * base class.
 */
package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FcrTotalPolicyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFcrTotalPolicyAction extends BLFcrTotalPolicyActionBase {
	private static Logger logger = Logger.getLogger(BLFcrTotalPolicyAction.class);

	/**
	 * Does nothing for any mode, so the DTO is left unconverted and unvalidated.
	 */
	public void convertDto(DBManager dbManager, FcrTotalPolicyDto fcrTotalPolicyDto,
			String mode) throws Exception {
	}
	

}
