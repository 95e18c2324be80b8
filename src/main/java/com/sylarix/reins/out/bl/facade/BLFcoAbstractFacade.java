/*
 * Extends BLFcoAbstractFacadeBase, adding only a static logger and no methods.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFcoAbstractFacade extends BLFcoAbstractFacadeBase {

    private static Logger logger = Logger.getLogger(BLFcoAbstractFacade.class);

}
