/*
 * Extends BLFhxLayerFacadeBase without adding behaviour; it holds only a static logger.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFhxLayerFacade extends BLFhxLayerFacadeBase {
    private static Logger         logger      = Logger.getLogger(BLFhxLayerFacade.class);
}
