/*
 * Inherits every operation from BLPrpLdangerItemFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpLdangerItemFacade extends BLPrpLdangerItemFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpLdangerItemFacade.class);

}
