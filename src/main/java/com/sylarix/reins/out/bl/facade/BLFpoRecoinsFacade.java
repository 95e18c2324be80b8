/*
 * Subclass of BLFpoRecoinsFacadeBase that inherits all of its behavior and adds only a class
 * logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 损益暂估计算
 * 
 
 */
public class BLFpoRecoinsFacade extends BLFpoRecoinsFacadeBase{
	private static Logger logger = Logger.getLogger(BLFpoRecoinsFacade.class);
}
