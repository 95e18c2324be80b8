/*
 * Inherits every operation from BLPrpPdangerItemFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpPdangerItemFacade extends BLPrpPdangerItemFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpPdangerItemFacade.class);

}
