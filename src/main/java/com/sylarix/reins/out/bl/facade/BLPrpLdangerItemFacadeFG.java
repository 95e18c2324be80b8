/*
 * Inherits all operations from BLPrpLdangerItemFacadeBaseFG, adding only a class logger and an
 * explicit empty constructor.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpLdangerItemFacadeFG extends BLPrpLdangerItemFacadeBaseFG {

    private static Logger logger = Logger.getLogger(BLPrpLdangerItemFacadeFG.class);

    public BLPrpLdangerItemFacadeFG() {
    }

}
