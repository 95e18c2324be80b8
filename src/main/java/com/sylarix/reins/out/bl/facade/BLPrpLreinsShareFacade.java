/*
 * Inherits every operation from BLPrpLreinsShareFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpLreinsShareFacade extends BLPrpLreinsShareFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpLreinsShareFacade.class);

}
