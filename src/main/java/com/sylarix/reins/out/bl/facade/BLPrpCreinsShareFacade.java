/*
 * Inherits every operation from BLPrpCreinsShareFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpCreinsShareFacade extends BLPrpCreinsShareFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpCreinsShareFacade.class);

}
