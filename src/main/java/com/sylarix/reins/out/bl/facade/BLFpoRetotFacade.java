/*
 * Subclass of BLFpoRetotFacadeBase that inherits all of its behavior and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 损益摘要数据查询
 * 
 *
 */
public class BLFpoRetotFacade extends BLFpoRetotFacadeBase{
	private static Logger logger = Logger.getLogger(BLFpoRetotFacade.class);
}
