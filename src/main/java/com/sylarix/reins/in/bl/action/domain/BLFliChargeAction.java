/*
 * Extends BLFliChargeActionBase, inheriting all its persistence operations, and adds a convertDto
 * hook taking a manager, a FliChargeDto and a mode string.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FliChargeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFliChargeAction extends BLFliChargeActionBase {
	private static Logger logger = Logger.getLogger( BLFliChargeAction.class ); 

	public void convertDto( DBManager dbManager, FliChargeDto fliChargeDto,String mode) throws Exception{
		
	}
}
