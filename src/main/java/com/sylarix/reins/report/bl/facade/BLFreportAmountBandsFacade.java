/*
 * Concrete facade that inherits all behaviour from BLFreportAmountBandsFacadeBase, adding only a
 * class-scoped logger and a constructor.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFreportAmountBandsFacade extends BLFreportAmountBandsFacadeBase {
    // Logger object

    private static Logger logger = Logger.getLogger(
            com.sylarix.reins.report.bl.facade.BLFreportAmountBandsFacade.
            class);

    public BLFreportAmountBandsFacade() {
    }
}
