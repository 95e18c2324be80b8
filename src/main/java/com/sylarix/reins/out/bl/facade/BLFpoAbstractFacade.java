/*
 * Subclass of BLFpoAbstractFacadeBase that inherits all of its behavior and adds only a class
 * logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 项目摘要数据提取
 * 
 *
 */
public class BLFpoAbstractFacade extends BLFpoAbstractFacadeBase{
	private static Logger logger = Logger.getLogger(BLFpoAbstractFacade.class);
}
