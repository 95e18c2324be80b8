/*
 * Extends BLFeoCoinsFacadeBase, adding only a static logger and no methods.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFeoCoinsFacade extends BLFeoCoinsFacadeBase {

    private static Logger logger = Logger.getLogger(BLFeoCoinsFacade.class);
    
    
}
