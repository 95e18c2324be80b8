/*
 * Inherits every operation from BLPrpLreinsTrialFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpLreinsTrialFacade extends BLPrpLreinsTrialFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpLreinsTrialFacade.class);

}
