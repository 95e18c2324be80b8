/*
 * Concrete facade that inherits all behaviour from BLFreportNaturalRiskFacadeBase, adding only a
 * class-scoped logger and a constructor.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFreportNaturalRiskFacade extends BLFreportNaturalRiskFacadeBase {
    // Logger object

    private static Logger logger = Logger.getLogger(
            com.sylarix.reins.report.bl.facade.BLFreportNaturalRiskFacade.
            class);

    public BLFreportNaturalRiskFacade() {
    }
}
