/*
 * Concrete facade that inherits all behaviour from BLFreportNaturalAreaFacadeBase, adding only a
 * class-scoped logger and a constructor.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFreportNaturalAreaFacade extends BLFreportNaturalAreaFacadeBase {
    // Logger object

    private static Logger logger = Logger.getLogger(
            com.sylarix.reins.report.bl.facade.BLFreportNaturalAreaFacade.
            class);

    public BLFreportNaturalAreaFacade() {
    }
}
