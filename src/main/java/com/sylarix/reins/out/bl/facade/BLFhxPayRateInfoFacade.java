/*
 * Subclass of BLFhxPayRateInfoFacadeBase that inherits all of its behavior and adds only a class
 * logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 负责人账明细中的收益比率信息
 */
public class BLFhxPayRateInfoFacade extends BLFhxPayRateInfoFacadeBase{

    private static Logger logger = Logger.getLogger(BLFhxPayRateInfoFacade.class);

}
