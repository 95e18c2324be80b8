/*
 * Inherits all behaviour from BLPrpPreinsTrialUnitFacadeBase and only declares its own static
 * Logger.
 */
package com.sylarix.reins.out.mergeDanger.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpPreinsTrialUnitFacade extends BLPrpPreinsTrialUnitFacadeBase {
	private static Logger logger = Logger.getLogger(BLPrpPreinsTrialUnitFacade.class);
	
}
