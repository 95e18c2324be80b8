/*
 * Extends BLPrpPheadReinsInFacadeBase without adding methods; its only member is a static logger.
 */
package com.sylarix.reins.reinsin.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * Facade计算PrpPheadReinsIn的实现类.
 */

public class BLPrpPheadReinsInFacade extends BLPrpPheadReinsInFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpPheadReinsInFacade.class);

}
