/*
 * Subclass of BLFhxStatInfoFacadeBase that inherits all of its behavior and adds only a class
 * logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 预估、实结、分保单、合约信息
 */
public class
BLFhxStatInfoFacade extends BLFhxStatInfoFacadeBase{
    private static Logger logger = Logger.getLogger(BLFhxStatInfoFacade.class);
}
