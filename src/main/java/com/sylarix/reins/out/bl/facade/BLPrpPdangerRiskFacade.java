/*
 * Inherits every operation from BLPrpPdangerRiskFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpPdangerRiskFacade extends BLPrpPdangerRiskFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpPdangerRiskFacade.class);

}
