/*
 * Concrete facade that inherits all behaviour from BLFreportNaturalKindFacadeBase, adding only a
 * class-scoped logger and a constructor.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFreportNaturalKindFacade extends BLFreportNaturalKindFacadeBase {
    // Logger object

    private static Logger logger = Logger.getLogger(
            com.sylarix.reins.report.bl.facade.BLFreportNaturalKindFacade.
            class);

    public BLFreportNaturalKindFacade() {
    }
}
