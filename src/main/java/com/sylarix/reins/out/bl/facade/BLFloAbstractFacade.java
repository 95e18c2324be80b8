/*
 * Subclass of BLFloAbstractFacadeBase that inherits all of its behavior and adds only a class
 * logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 损益摘要数据提取
 *
 */
public class BLFloAbstractFacade extends BLFloAbstractFacadeBase{
	private static Logger logger = Logger.getLogger(BLFloAbstractFacade.class);
}
