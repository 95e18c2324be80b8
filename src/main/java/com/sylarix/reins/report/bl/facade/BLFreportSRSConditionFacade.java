/*
 * Concrete facade that inherits all behaviour from BLFreportSRSConditionFacadeBase, adding only a
 * class-scoped logger and a constructor.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFreportSRSConditionFacade extends BLFreportSRSConditionFacadeBase {
    // Logger object

    private static Logger logger = Logger.getLogger(
            com.sylarix.reins.report.bl.facade.BLFreportSRSConditionFacade.
            class);

    public BLFreportSRSConditionFacade() {
    }
}
