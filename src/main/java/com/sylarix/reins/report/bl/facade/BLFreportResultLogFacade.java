/*
 * Concrete facade that takes every operation from BLFreportResultLogFacadeBase, adding only a
 * logger and a no-argument constructor.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFreportResultLogFacade extends BLFreportResultLogFacadeBase {
    // Logger object

    private static Logger logger = Logger.getLogger(
            com.sylarix.reins.report.bl.facade.BLFreportResultLogFacade.
            class);

    public BLFreportResultLogFacade() {
    }
}
