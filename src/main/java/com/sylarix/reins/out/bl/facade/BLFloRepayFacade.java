/*
 * Subclass of BLFloRepayFacadeBase that inherits all of its behavior and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 损益明细账应该周期明细提取
 * 
 *
 */
public class BLFloRepayFacade extends BLFloRepayFacadeBase{
	private static Logger logger = Logger.getLogger(BLFloRepayFacade.class);
}
