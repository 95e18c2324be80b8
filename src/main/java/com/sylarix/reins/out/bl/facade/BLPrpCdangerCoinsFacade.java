/*
 * Inherits every operation from BLPrpCdangerCoinsFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpCdangerCoinsFacade extends BLPrpCdangerCoinsFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpCdangerCoinsFacade.class);

}
