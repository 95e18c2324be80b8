/*
 * Inherits all behaviour from BLPrpCreinsShareUnitFacadeBase and only declares its own static
 * Logger.
 */
package com.sylarix.reins.out.mergeDanger.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpCreinsShareUnitFacade extends BLPrpCreinsShareUnitFacadeBase {
	private static Logger logger = Logger.getLogger(BLPrpCreinsShareUnitFacade.class);
	
}
