/*
 * Inherits all behavior from BLPrpReinsVerifyFacadeBase unchanged, adding only a class-level
 * logger.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * 核销
 */
public class BLPrpReinsVerifyFacade extends BLPrpReinsVerifyFacadeBase {
    private static Logger logger = Logger.getLogger(BLPrpReinsVerifyFacade.class);

}
