/*
 * Extends BLFcoShareFacadeBase, adding only a static logger and no methods.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFcoShareFacade extends BLFcoShareFacadeBase {

    private static Logger logger = Logger.getLogger(BLFcoShareFacade.class);
    
    
}
