/*
 * Inherits every operation from BLPrpCdangerPlanFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpCdangerPlanFacade extends BLPrpCdangerPlanFacadeBase {
    private static Logger logger = Logger.getLogger(BLPrpCdangerPlanFacade.class);


}
