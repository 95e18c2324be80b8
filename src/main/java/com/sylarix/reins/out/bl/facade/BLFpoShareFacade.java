/*
 * Subclass of BLFpoShareFacadeBase that inherits everything and adds a logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFpoShareFacade extends BLFpoShareFacadeBase{
	private static Logger logger = Logger.getLogger(BLFpoShareFacade.class);
}
