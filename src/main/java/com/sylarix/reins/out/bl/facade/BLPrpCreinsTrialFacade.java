/*
 * Inherits every operation from BLPrpCreinsTrialFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpCreinsTrialFacade extends BLPrpCreinsTrialFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpCreinsTrialFacade.class);

}
