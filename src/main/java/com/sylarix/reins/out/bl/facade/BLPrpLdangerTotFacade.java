/*
 * Inherits every operation from BLPrpLdangerTotFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpLdangerTotFacade extends BLPrpLdangerTotFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpLdangerTotFacade.class);

}
