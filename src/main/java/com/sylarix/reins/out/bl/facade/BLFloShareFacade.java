/*
 * Subclass of BLFloShareFacadeBase that inherits everything and adds a logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFloShareFacade extends BLFloShareFacadeBase{
	private static Logger logger = Logger.getLogger(BLFloShareFacade.class);
}
