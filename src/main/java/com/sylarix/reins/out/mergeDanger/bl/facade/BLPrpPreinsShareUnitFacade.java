/*
 * Inherits all behaviour from BLPrpPreinsShareUnitFacadeBase and only declares its own static
 * Logger.
 */
package com.sylarix.reins.out.mergeDanger.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpPreinsShareUnitFacade extends BLPrpPreinsShareUnitFacadeBase {
	private static Logger logger = Logger.getLogger(BLPrpPreinsShareUnitFacade.class);
	
}
