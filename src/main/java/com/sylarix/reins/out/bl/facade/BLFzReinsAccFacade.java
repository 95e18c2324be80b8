/*
 * Subclass of BLFzReinsAccFacadeBase that inherits everything and adds a logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFzReinsAccFacade extends BLFzReinsAccFacadeBase{
	private static Logger logger = Logger.getLogger(BLFzReinsAccFacade.class);
}
