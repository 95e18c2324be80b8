/*
 * Inherits every operation from BLPrpCdangerTotFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpCdangerTotFacade extends BLPrpCdangerTotFacadeBase {
    private static Logger logger = Logger.getLogger(BLPrpCdangerTotFacade.class);

}
