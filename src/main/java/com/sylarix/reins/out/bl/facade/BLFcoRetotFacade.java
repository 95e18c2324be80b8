/*
 * Extends BLFcoRetotFacadeBase, adding only a static logger and no methods.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFcoRetotFacade extends BLFcoRetotFacadeBase {

    private static Logger logger = Logger.getLogger(BLFcoRetotFacade.class);
    
    
}
