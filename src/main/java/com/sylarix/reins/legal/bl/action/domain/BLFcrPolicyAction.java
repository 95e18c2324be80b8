/*
 * Adds an empty convertDto hook to the FCR_POLICY table actions, which it inherits from the base
 * class.
 */
package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FcrPolicyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFcrPolicyAction extends BLFcrPolicyActionBase {
	private static Logger logger = Logger.getLogger(BLFcrPolicyAction.class);

	/**
	 * Does nothing for any mode, so the DTO passes through unconverted and unvalidated.
	 */
	public void convertDto(DBManager dbManager, FcrPolicyDto fcrPolicyDto,
			String mode) throws Exception {
	}
	

}
