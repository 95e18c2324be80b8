/*
 * Subclass of BLFsoBranchFacadeBase that inherits all of its behavior and adds only a class
 * logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 分保账单 生成 类
 * 
 *
 */
public class BLFsoBranchFacade extends BLFsoBranchFacadeBase{
	private static Logger logger = Logger.getLogger(BLFsoBranchFacade.class);
}
