/*
 * Subclass of BLFloRetotFacadeBase that inherits all of its behavior and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 损益分出合同分配提取
 * 
 *
 */
public class BLFloRetotFacade extends BLFloRetotFacadeBase{
	private static Logger logger = Logger.getLogger(BLFloRetotFacade.class);
}
