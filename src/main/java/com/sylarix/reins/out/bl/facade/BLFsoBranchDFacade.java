/*
 * Subclass of BLFsoBranchDFacadeBase that inherits all of its behavior and adds only a class
 * logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 分保账单 标的数据提取
 * 
 *
 */
public class BLFsoBranchDFacade extends BLFsoBranchDFacadeBase{
	private static Logger logger = Logger.getLogger(BLFsoBranchDFacade.class);
}
