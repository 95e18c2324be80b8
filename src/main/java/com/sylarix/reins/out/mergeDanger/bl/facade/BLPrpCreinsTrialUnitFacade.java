/*
 * Inherits all behaviour from BLPrpCreinsTrialUnitFacadeBase and only declares its own static
 * Logger.
 */
package com.sylarix.reins.out.mergeDanger.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpCreinsTrialUnitFacade extends BLPrpCreinsTrialUnitFacadeBase {
	private static Logger logger = Logger.getLogger(BLPrpCreinsTrialUnitFacade.class);
	
}
