/*
 * Extends BLFhXAdjustCalFacadeBase, adding only a static logger and no methods of its own.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFhXAdjustCalFacade extends BLFhXAdjustCalFacadeBase
{  
    private static Logger logger = Logger.getLogger(BLFhXAdjustCalFacade.class);
}
