/*
 * Inherits every operation from BLPrpPdangerCoinsFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpPdangerCoinsFacade extends BLPrpPdangerCoinsFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpPdangerCoinsFacade.class);

}
