/*
 * Concrete facade that takes all its operations from BLFreportCodeFacadeBase, adding only a logger
 * and a no-argument constructor.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFreportCodeFacade extends BLFreportCodeFacadeBase {
    // Logger object

    private static Logger logger = Logger.getLogger(
            com.sylarix.reins.report.bl.facade.BLFreportCodeFacade.
            class);

    public BLFreportCodeFacade() {
    }
}
