/*
 * Subclass of BLFzPayItemFacadeBase that inherits all of its behavior and adds only a class
 * logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 负责财务账单子账前台的BLFacade
 * 
 *
 */
public class BLFzPayItemFacade extends BLFzPayItemFacadeBase{
	private static Logger logger = Logger.getLogger(BLFzPayItemFacade.class);
}
