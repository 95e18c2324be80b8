/*
 * Extends BLFcoFacFacadeBase, adding only a static logger and no methods.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFcoFacFacade extends BLFcoFacFacadeBase {

    private static Logger logger = Logger.getLogger(BLFcoFacFacade.class);
    
    
}
