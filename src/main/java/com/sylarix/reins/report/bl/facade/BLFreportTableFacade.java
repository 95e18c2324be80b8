/*
 * Concrete facade that takes every operation from BLFreportTableFacadeBase, adding only a logger
 * and a no-argument constructor.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFreportTableFacade extends BLFreportTableFacadeBase {
    // Logger object

    private static Logger logger = Logger.getLogger(
            com.sylarix.reins.report.bl.facade.BLFreportTableFacade.
            class);

    public BLFreportTableFacade() {
    }
}
