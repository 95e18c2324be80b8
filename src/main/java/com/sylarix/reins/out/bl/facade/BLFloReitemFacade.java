/*
 * Subclass of BLFloReitemFacadeBase that inherits all of its behavior and adds only a class
 * logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 损益周期应收周期明细提取
 * 
 *
 */
public class BLFloReitemFacade extends BLFloReitemFacadeBase{
	private static Logger logger = Logger.getLogger(BLFloReitemFacade.class);
}
