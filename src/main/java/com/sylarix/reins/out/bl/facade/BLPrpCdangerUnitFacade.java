/*
 * Inherits every operation from BLPrpCdangerUnitFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpCdangerUnitFacade extends BLPrpCdangerUnitFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpCdangerUnitFacade.class);

}
