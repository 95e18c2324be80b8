/*
 * Extends BLFcoRecoinsFacadeBase, adding only a static logger and no methods.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFcoRecoinsFacade extends BLFcoRecoinsFacadeBase {

    private static Logger logger = Logger.getLogger(BLFcoRecoinsFacade.class);
    
    
}
