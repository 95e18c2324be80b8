/*
 * Inherits every operation from BLPrpCdangerRiskFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpCdangerRiskFacade extends BLPrpCdangerRiskFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpCdangerRiskFacade.class);

}
