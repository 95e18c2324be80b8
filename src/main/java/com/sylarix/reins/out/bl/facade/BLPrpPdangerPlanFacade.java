/*
 * Inherits every operation from BLPrpPdangerPlanFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpPdangerPlanFacade extends BLPrpPdangerPlanFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpPdangerPlanFacade.class);

}
