/*
 * Inherits every operation from BLPrpLdangerCoinsFacadeBase and adds only a class logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpLdangerCoinsFacade extends BLPrpLdangerCoinsFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpLdangerCoinsFacade.class);

}
