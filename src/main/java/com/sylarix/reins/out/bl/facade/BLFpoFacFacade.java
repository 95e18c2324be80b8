/*
 * Subclass of BLFpoFacFacadeBase that inherits all of its behavior and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 项目损益保费计算
 * 
 *
 */
public class BLFpoFacFacade extends BLFpoFacFacadeBase{
	private static Logger logger = Logger.getLogger(BLFpoFacFacade.class);
}
