/*
 * Subclass of BLFsoReplanFacadeBase that inherits all of its behavior and adds only a class
 * logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 分出合同分配提取
 * 
 *
 */
public class BLFsoReplanFacade extends BLFsoReplanFacadeBase{
	private static Logger logger = Logger.getLogger(BLFsoReplanFacade.class);
}
