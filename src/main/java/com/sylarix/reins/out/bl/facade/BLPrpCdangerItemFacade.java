/*
 * Inherits every operation from BLPrpCdangerItemFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpCdangerItemFacade extends BLPrpCdangerItemFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpCdangerItemFacade.class);

}
