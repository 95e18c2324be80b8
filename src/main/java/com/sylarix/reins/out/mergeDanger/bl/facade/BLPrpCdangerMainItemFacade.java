/*
 * Inherits all behaviour from BLPrpCdangerMainItemFacadeBase and only declares its own static
 * Logger.
 */
package com.sylarix.reins.out.mergeDanger.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpCdangerMainItemFacade extends BLPrpCdangerMainItemFacadeBase {
	private static Logger logger = Logger.getLogger(BLPrpCdangerMainItemFacade.class);
	
}
