/*
 * Inherits all behaviour from BLPrpCdangerMainFacadeBase and only declares its own static Logger.
 */
package com.sylarix.reins.out.mergeDanger.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpCdangerMainFacade extends BLPrpCdangerMainFacadeBase {
	private static Logger logger = Logger.getLogger(BLPrpCdangerMainFacade.class);
	
}
