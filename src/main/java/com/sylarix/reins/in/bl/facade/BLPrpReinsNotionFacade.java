/*
 * Inherits all behavior from BLPrpReinsNotionFacadeBase, adding only a class logger.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpReinsNotionFacade extends BLPrpReinsNotionFacadeBase {
    private static Logger logger = Logger.getLogger(BLPrpReinsNotionFacade.class);

}
