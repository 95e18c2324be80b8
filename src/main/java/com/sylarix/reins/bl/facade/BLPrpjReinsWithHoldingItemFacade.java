/*
 * Empty subclass of BLPrpjReinsWithHoldingItemFacadeBase that adds only a static logger.
 */
package com.sylarix.reins.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpjReinsWithHoldingItemFacade extends BLPrpjReinsWithHoldingItemFacadeBase{
    private static Logger logger = Logger.getLogger(BLPrpjReinsWithHoldingItemFacade.class);
}
