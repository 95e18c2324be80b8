/*
 * Inherits every operation from BLPrpPdangerTotFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpPdangerTotFacade extends BLPrpPdangerTotFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpPdangerTotFacade.class);

}
