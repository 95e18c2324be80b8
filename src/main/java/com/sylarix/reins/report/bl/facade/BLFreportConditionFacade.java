/*
 * Concrete facade that inherits every operation from BLFreportConditionFacadeBase, adding only a
 * class-scoped logger and a constructor.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFreportConditionFacade extends BLFreportConditionFacadeBase {
    // Logger object

    private static Logger logger = Logger.getLogger(
            com.sylarix.reins.report.bl.facade.BLFreportConditionFacade.
            class);

    public BLFreportConditionFacade() {
    }
}
